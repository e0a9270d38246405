/*
 * Binding class for BassBooster in ButterKnife's form. Its constructor looks up each bound field
 * by id in the source view, failing if a view is missing or of the wrong type. It also puts a
 * debounced click listener on the remote-control icon that calls setVolume. unbind nulls those
 * fields and removes the listener, and a second unbind throws IllegalStateException.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class BassBooster_ViewBinding implements Unbinder {
  private BassBooster target;

  private View viewRemoteControl;

  @UiThread
  public BassBooster_ViewBinding(BassBooster target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BassBooster_ViewBinding(final BassBooster target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.switchBassBooster = Utils.findRequiredViewAsType(source, R.id.switch_bass_booster, "field 'switchBassBooster'", SwitchCompat.class);
    target.switch3D = Utils.findRequiredViewAsType(source, R.id.switch_3d, "field 'switch3D'", SwitchCompat.class);
    target.switchEqualizer = Utils.findRequiredViewAsType(source, R.id.switch_equalizer, "field 'switchEqualizer'", SwitchCompat.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    // Kept so unbind can remove the click listener it installs.
    viewRemoteControl = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being handled, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BassBooster target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.switchBassBooster = null;
    target.switch3D = null;
    target.switchEqualizer = null;
    target.btn_edit = null;
    target.txtMessage = null;

    viewRemoteControl.setOnClickListener(null);
    viewRemoteControl = null;
  }
}
