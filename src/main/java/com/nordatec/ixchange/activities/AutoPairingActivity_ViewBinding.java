/*
 * Assigns AutoPairingActivity's five view fields from a root view by id and nulls them again in
 * unbind. No listeners are attached, so unbind has nothing else to detach.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class AutoPairingActivity_ViewBinding implements Unbinder {
  private AutoPairingActivity target;

  public AutoPairingActivity_ViewBinding(AutoPairingActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AutoPairingActivity_ViewBinding(AutoPairingActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_pairing_status, "field 'status'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields, which are cast to their
    // declared types.
    target.gif_searching = Utils.findRequiredView(source, R.id.gif_searching, "field 'gif_searching'");
    target.gif_pairing_device = Utils.findRequiredViewAsType(source, R.id.gif_pairing_device, "field 'gif_pairing_device'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoPairingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.swipeRefreshLayout = null;
    target.status = null;
    target.gif_searching = null;
    target.gif_pairing_device = null;
  }
}
