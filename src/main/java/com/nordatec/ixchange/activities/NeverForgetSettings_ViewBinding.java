/*
 * Connects NeverForgetSettings to its layout. Each annotated field is looked up by ID in the
 * source view and cast to its declared type, and clicks on the remote-control icon are routed to
 * setVolume. unbind reverses this by clearing the fields and the click listener, and it may be
 * called only once.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class NeverForgetSettings_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind.
   */
  private NeverForgetSettings target;

  /**
   * Keeps the clickable icon so unbind can remove its listener later.
   */
  private View view7f0a00e3;

  public NeverForgetSettings_ViewBinding(NeverForgetSettings target) {
    // The decor view is the root of the whole window, so IDs anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NeverForgetSettings_ViewBinding(final NeverForgetSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar_Top, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.layoutSeekbarDesign = Utils.findRequiredViewAsType(source, R.id.layout_seekbar_design, "field 'layoutSeekbarDesign'", LinearLayout.class);
    target.switchNeverForgetAlert = Utils.findRequiredViewAsType(source, R.id.switch_never_forget_alert, "field 'switchNeverForgetAlert'", SwitchCompat.class);
    target.seekBarDistance = Utils.findRequiredViewAsType(source, R.id.seekbar_distance, "field 'seekBarDistance'", SeekBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.chk_alert_vibrate_phone = Utils.findRequiredViewAsType(source, R.id.chk_alert_vibrate_phone, "field 'chk_alert_vibrate_phone'", CheckBox.class);
    target.chk_notification_phone = Utils.findRequiredViewAsType(source, R.id.chk_notification_phone, "field 'chk_notification_phone'", CheckBox.class);
    target.chk_ringtone_phone = Utils.findRequiredViewAsType(source, R.id.chk_ringtone_phone, "field 'chk_ringtone_phone'", CheckBox.class);
    target.chk_vibration_headset = Utils.findRequiredViewAsType(source, R.id.chk_vibration_headset, "field 'chk_vibration_headset'", CheckBox.class);
    target.chk_led_flash_headset = Utils.findRequiredViewAsType(source, R.id.chk_led_flash_headset, "field 'chk_led_flash_headset'", CheckBox.class);
    target.linearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'linearLayoutPhone'", LinearLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.im_headset, "field 'ivProduct'", ImageView.class);
    target.rssiTextView = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'rssiTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remote_control, "method 'setVolume'");
    view7f0a00e3 = view;
    // DebouncingOnClickListener merges rapid repeated taps into one setVolume call, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVolume();
      }
    });
  }

  @Override
  public void unbind() {
    NeverForgetSettings target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.layoutSeekbarDesign = null;
    target.switchNeverForgetAlert = null;
    target.seekBarDistance = null;
    target.tvDistance = null;
    target.chk_alert_vibrate_phone = null;
    target.chk_notification_phone = null;
    target.chk_ringtone_phone = null;
    target.chk_vibration_headset = null;
    target.chk_led_flash_headset = null;
    target.linearLayoutPhone = null;
    target.ivProduct = null;
    target.rssiTextView = null;

    // Removing the listener drops the reference it holds to the activity through target.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
  }
}
