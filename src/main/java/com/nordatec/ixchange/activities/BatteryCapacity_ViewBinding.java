/*
 * Connects BatteryCapacity's view fields and its remote-control click handler to the inflated
 * layout, and can undo that. The constructor looks each view up by id under the given root, casts
 * it and writes it straight into the activity's package-private fields. unbind clears the same
 * fields and the click listener, and may run only once per instance.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.triggertrap.seekarc.SeekArc;
import com.nordatec.ixchange.R;

public class BatteryCapacity_ViewBinding implements Unbinder {
  private BatteryCapacity target;

  private View ivRemoteControlView;

  public BatteryCapacity_ViewBinding(BatteryCapacity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryCapacity_ViewBinding(final BatteryCapacity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // given in the quoted text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvBatteryFullAlert = Utils.findRequiredViewAsType(source, R.id.txtBatteryFullLevel, "field 'tvBatteryFullAlert'", TextView.class);
    target.tvBatteryLowAlert = Utils.findRequiredViewAsType(source, R.id.txtBatteryLowLevel, "field 'tvBatteryLowAlert'", TextView.class);
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'seekArc'", SeekArc.class);
    target.progressBarTalkTime = Utils.findRequiredViewAsType(source, R.id.talk_time_progress, "field 'progressBarTalkTime'", ProgressBar.class);
    target.progressBarMusicTime = Utils.findRequiredViewAsType(source, R.id.music_time_progress, "field 'progressBarMusicTime'", ProgressBar.class);
    target.switch_full_battery_alert = Utils.findRequiredViewAsType(source, R.id.switch_full_battery_alert, "field 'switch_full_battery_alert'", SwitchCompat.class);
    target.switch_low_battery_alert = Utils.findRequiredViewAsType(source, R.id.switch_low_battery_alert, "field 'switch_low_battery_alert'", SwitchCompat.class);
    target.txtMusicRemains = Utils.findRequiredViewAsType(source, R.id.music_remains, "field 'txtMusicRemains'", TextView.class);
    target.txtCallRemains = Utils.findRequiredViewAsType(source, R.id.call_remains, "field 'txtCallRemains'", TextView.class);
    // This view is needed only for its click, so it is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    // Kept so unbind can detach the listener.
    ivRemoteControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
  }

  @Override
  public void unbind() {
    BatteryCapacity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvBatteryCapacity = null;
    target.tvBatteryFullAlert = null;
    target.tvBatteryLowAlert = null;
    target.seekArc = null;
    target.progressBarTalkTime = null;
    target.progressBarMusicTime = null;
    target.switch_full_battery_alert = null;
    target.switch_low_battery_alert = null;
    target.txtMusicRemains = null;
    target.txtCallRemains = null;

    // Removing the listener drops its captured reference to the activity.
    ivRemoteControlView.setOnClickListener(null);
    ivRemoteControlView = null;
  }
}
