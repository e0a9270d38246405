/*
 * Gives typed access to thirteen views of a layout with a LinearLayout root. These are a SeekArc
 * widget from an imported library, a FrameLayout, two ProgressBars, two SwitchCompat toggles, two
 * ImageViews and five TextViews. Both inflate overloads end in bind, which resolves each id in
 * field order and throws NullPointerException at the first absent one, so a returned binding holds
 * no null field. The root is reached through getRoot and the children through the public final
 * fields.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.triggertrap.seekarc.SeekArc;
import com.nordatec.ixchange.R;

public final class ActivityBatteryCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callRemains;

  @NonNull
  public final ImageView imageViewCharge;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final TextView musicRemains;

  @NonNull
  public final ProgressBar musicTimeProgress;

  /**
   * SeekArc comes from an external widget library, so the layout must declare it with that class
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final FrameLayout seekArcContainer;

  @NonNull
  public final SwitchCompat switchFullBatteryAlert;

  @NonNull
  public final SwitchCompat switchLowBatteryAlert;

  @NonNull
  public final ProgressBar talkTimeProgress;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView txtBatteryFullLevel;

  @NonNull
  public final TextView txtBatteryLowLevel;

  /**
   * Thirteen view parameters, several of the same type; the order here must match the call in bind
   * or fields silently point at the wrong views.
   */
  private ActivityBatteryCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callRemains, @NonNull ImageView imageViewCharge,
      @NonNull ImageView ivRemoteControl, @NonNull TextView musicRemains,
      @NonNull ProgressBar musicTimeProgress, @NonNull SeekArc seekArc,
      @NonNull FrameLayout seekArcContainer, @NonNull SwitchCompat switchFullBatteryAlert,
      @NonNull SwitchCompat switchLowBatteryAlert, @NonNull ProgressBar talkTimeProgress,
      @NonNull TextView tvBatteryCapacity, @NonNull TextView txtBatteryFullLevel,
      @NonNull TextView txtBatteryLowLevel) {
    this.rootView = rootView;
    this.callRemains = callRemains;
    this.imageViewCharge = imageViewCharge;
    this.ivRemoteControl = ivRemoteControl;
    this.musicRemains = musicRemains;
    this.musicTimeProgress = musicTimeProgress;
    this.seekArc = seekArc;
    this.seekArcContainer = seekArcContainer;
    this.switchFullBatteryAlert = switchFullBatteryAlert;
    this.switchLowBatteryAlert = switchLowBatteryAlert;
    this.talkTimeProgress = talkTimeProgress;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.txtBatteryFullLevel = txtBatteryFullLevel;
    this.txtBatteryLowLevel = txtBatteryLowLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; attaching it to a window or parent is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here, even when not attaching, lets the root's layout attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.activity_battery_capacity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryCapacityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen steps writes id, searches and breaks on null. The ids mix snake_case
    // and camelCase, such as imageView_charge and seekArc, and must match the layout exactly.
    missingId: {
      id = R.id.call_remains;
      TextView callRemains = ViewBindings.findChildViewById(rootView, id);
      if (callRemains == null) {
        break missingId;
      }

      id = R.id.imageView_charge;
      ImageView imageViewCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCharge == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.music_remains;
      TextView musicRemains = ViewBindings.findChildViewById(rootView, id);
      if (musicRemains == null) {
        break missingId;
      }

      id = R.id.music_time_progress;
      ProgressBar musicTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (musicTimeProgress == null) {
        break missingId;
      }

      // The SeekArc is found by the same generic helper; a view of another class under this id
      // fails with ClassCastException at this assignment.
      id = R.id.seekArc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.seekArcContainer;
      FrameLayout seekArcContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekArcContainer == null) {
        break missingId;
      }

      id = R.id.switch_full_battery_alert;
      SwitchCompat switchFullBatteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchFullBatteryAlert == null) {
        break missingId;
      }

      id = R.id.switch_low_battery_alert;
      SwitchCompat switchLowBatteryAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchLowBatteryAlert == null) {
        break missingId;
      }

      // The second ProgressBar comes after the two switches, so if both progress bars are absent
      // the error reports music_time_progress.
      id = R.id.talk_time_progress;
      ProgressBar talkTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (talkTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity;
      TextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.txtBatteryFullLevel;
      TextView txtBatteryFullLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryFullLevel == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirteen views exist and the constructor call below
      // cannot receive a null.
      id = R.id.txtBatteryLowLevel;
      TextView txtBatteryLowLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryLowLevel == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout must start with a LinearLayout or this
      // throws ClassCastException.
      return new ActivityBatteryCapacityBinding((LinearLayout) rootView, callRemains,
          imageViewCharge, ivRemoteControl, musicRemains, musicTimeProgress, seekArc,
          seekArcContainer, switchFullBatteryAlert, switchLowBatteryAlert, talkTimeProgress,
          tvBatteryCapacity, txtBatteryFullLevel, txtBatteryLowLevel);
    }
    // For an absent low-level label this yields
    // "com.nordatec.ixchange:id/txtBatteryLowLevel" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The break skips construction, so no partial binding escapes; the caller gets this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
