/*
 * Holds typed references to the sixteen child views of the disconnection-alert layout: six
 * CheckBoxes, three ImageViews, three inner LinearLayouts, a SeekBar, a SwitchCompat and two
 * TextViews, under a LinearLayout root. inflate creates the view tree and hands it to bind; bind
 * can also take a root inflated elsewhere. bind looks up every child by resource ID in a fixed
 * order and stops at the first one it cannot find, reporting that ID's resource name in a
 * NullPointerException. Only a complete set of views produces an instance, and its fields never
 * change afterwards.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityDisconnectionAlertBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout to fill it, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAlertDevice;

  @NonNull
  public final CheckBox chkAlertVibratePhone;

  @NonNull
  public final CheckBox chkLedFlashHeadset;

  @NonNull
  public final CheckBox chkNotificationPhone;

  @NonNull
  public final CheckBox chkRingtonePhone;

  @NonNull
  public final CheckBox chkVibrationHeadset;

  @NonNull
  public final ImageView imHeadset;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivRemoteControl;

  /**
   * These three layouts are children found by ID like the other views, not the root itself, so
   * each needs its own ID in the layout.
   */
  @NonNull
  public final LinearLayout layoutHeadset;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSeekbarDesign;

  @NonNull
  public final SeekBar seekbarDistance;

  /**
   * Declared as the AppCompat SwitchCompat, so the view with this ID must be of that class; the
   * assignment in bind casts the found view and throws ClassCastException otherwise.
   */
  @NonNull
  public final SwitchCompat switchNeverForgetAlert;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRssi;

  private ActivityDisconnectionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkAlertDevice, @NonNull CheckBox chkAlertVibratePhone,
      @NonNull CheckBox chkLedFlashHeadset, @NonNull CheckBox chkNotificationPhone,
      @NonNull CheckBox chkRingtonePhone, @NonNull CheckBox chkVibrationHeadset,
      @NonNull ImageView imHeadset, @NonNull ImageView ivPointer, @NonNull ImageView ivRemoteControl,
      @NonNull LinearLayout layoutHeadset, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutSeekbarDesign, @NonNull SeekBar seekbarDistance,
      @NonNull SwitchCompat switchNeverForgetAlert, @NonNull TextView tvDistance,
      @NonNull TextView tvRssi) {
    this.rootView = rootView;
    this.chkAlertDevice = chkAlertDevice;
    this.chkAlertVibratePhone = chkAlertVibratePhone;
    this.chkLedFlashHeadset = chkLedFlashHeadset;
    this.chkNotificationPhone = chkNotificationPhone;
    this.chkRingtonePhone = chkRingtonePhone;
    this.chkVibrationHeadset = chkVibrationHeadset;
    this.imHeadset = imHeadset;
    this.ivPointer = ivPointer;
    this.ivRemoteControl = ivRemoteControl;
    this.layoutHeadset = layoutHeadset;
    this.layoutPhone = layoutPhone;
    this.layoutSeekbarDesign = layoutSeekbarDesign;
    this.seekbarDistance = seekbarDistance;
    this.switchNeverForgetAlert = switchNeverForgetAlert;
    this.tvDistance = tvDistance;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a root with no parent that is not attached; the caller must place getRoot() on
   * screen, for example as an activity's content view.
   */
  @NonNull
  public static ActivityDisconnectionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout params fit it, with attachment always false; the
   * manual addView runs only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityDisconnectionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disconnection_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisconnectionAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the exception below; since id is reassigned before each
    // search, it always holds the ID whose lookup just returned null.
    missingId: {
      // An ID constant needs only to exist somewhere in the app's resources to compile; if this
      // layout has no view with it, the problem shows up only at run time as the exception below.
      id = R.id.chk_alert_device;
      CheckBox chkAlertDevice = ViewBindings.findChildViewById(rootView, id);
      if (chkAlertDevice == null) {
        break missingId;
      }

      id = R.id.chk_alert_vibrate_phone;
      CheckBox chkAlertVibratePhone = ViewBindings.findChildViewById(rootView, id);
      if (chkAlertVibratePhone == null) {
        break missingId;
      }

      id = R.id.chk_led_flash_headset;
      CheckBox chkLedFlashHeadset = ViewBindings.findChildViewById(rootView, id);
      if (chkLedFlashHeadset == null) {
        break missingId;
      }

      id = R.id.chk_notification_phone;
      CheckBox chkNotificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (chkNotificationPhone == null) {
        break missingId;
      }

      id = R.id.chk_ringtone_phone;
      CheckBox chkRingtonePhone = ViewBindings.findChildViewById(rootView, id);
      if (chkRingtonePhone == null) {
        break missingId;
      }

      id = R.id.chk_vibration_headset;
      CheckBox chkVibrationHeadset = ViewBindings.findChildViewById(rootView, id);
      if (chkVibrationHeadset == null) {
        break missingId;
      }

      id = R.id.im_headset;
      ImageView imHeadset = ViewBindings.findChildViewById(rootView, id);
      if (imHeadset == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_headset;
      LinearLayout layoutHeadset = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadset == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_design;
      LinearLayout layoutSeekbarDesign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbarDesign == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      SeekBar seekbarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.switch_never_forget_alert;
      SwitchCompat switchNeverForgetAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchNeverForgetAlert == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, six CheckBoxes
      // and three ImageViews, so a swap would still compile but wire a field to the wrong view.
      return new ActivityDisconnectionAlertBinding((LinearLayout) rootView, chkAlertDevice,
          chkAlertVibratePhone, chkLedFlashHeadset, chkNotificationPhone, chkRingtonePhone,
          chkVibrationHeadset, imHeadset, ivPointer, ivRemoteControl, layoutHeadset, layoutPhone,
          layoutSeekbarDesign, seekbarDistance, switchNeverForgetAlert, tvDistance, tvRssi);
    }
    // Resource name of the first missing ID, used so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
