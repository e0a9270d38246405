/*
 * Binds the Reset screen's views: the constructor finds the toolbar, its title and the reset
 * button in the source view, stores them in the target's fields and routes debounced button clicks
 * to target.setBtnRest. unbind clears those fields and detaches the listener.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class Reset_ViewBinding implements Unbinder {
  private Reset target;

  private View view7f0a0077;

  @UiThread
  public Reset_ViewBinding(Reset target) {
    // Roots the lookups at the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reset_ViewBinding(final Reset target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnRest' and method 'setBtnRest'");
    target.btnRest = Utils.castView(view, R.id.btn_reset, "field 'btnRest'", Button.class);
    // Kept only so unbind can remove the click listener.
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnRest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reset target = this.target;
    // A second call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnRest = null;

    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
