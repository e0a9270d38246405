/*
 * Connects a FindPhone screen to its views. The toolbar, its title and the alert switch become
 * fields, and the switch's checked changes go to switchAlertPrefStateChange with the new state.
 * Clicks on the remote-control image go to setVolume, but the image itself is never stored on the
 * screen. unbind clears the three fields and detaches both listeners, and it throws if called
 * twice.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class FindPhone_ViewBinding implements Unbinder {
  private FindPhone target;

  private View switchAlertPrefView;

  private View ivRemoteControlView;

  public FindPhone_ViewBinding(FindPhone target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPhone_ViewBinding(final FindPhone target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.switch_alert_preference, "field 'switch_alert_preference' and method 'switchAlertPrefStateChange'");
    target.switch_alert_preference = Utils.castView(view, R.id.switch_alert_preference, "field 'switch_alert_preference'", SwitchCompat.class);
    // Kept so unbind can remove the checked-change listener. The switch uses a plain listener, not
    // a debounced one, so every change is forwarded.
    switchAlertPrefView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchAlertPrefStateChange(p1);
      }
    });
    // Only the method is named, because the screen has no field for this image.
    view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    ivRemoteControlView = view;
    // Debounced, so a quick double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
  }

  @Override
  public void unbind() {
    FindPhone target = this.target;
    // Stops a second unbind from running against listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.switch_alert_preference = null;

    ((CompoundButton) switchAlertPrefView).setOnCheckedChangeListener(null);
    switchAlertPrefView = null;
    ivRemoteControlView.setOnClickListener(null);
    ivRemoteControlView = null;
  }
}
