/*
 * Holds typed references to the find-phone layout: a LinearLayout root, an ImageView and an
 * AppCompat SwitchCompat. inflate creates the view tree and passes it to bind, which can also take
 * a root inflated elsewhere. bind looks up both children by resource ID and throws a
 * NullPointerException naming the first one it cannot find, so an instance only ever exists with
 * both views present.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityFindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoteControl;

  /**
   * The view with this ID must be a SwitchCompat, since the assignment in bind casts the found
   * view and throws ClassCastException otherwise.
   */
  @NonNull
  public final SwitchCompat switchAlertPreference;

  private ActivityFindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemoteControl, @NonNull SwitchCompat switchAlertPreference) {
    this.rootView = rootView;
    this.ivRemoteControl = ivRemoteControl;
    this.switchAlertPreference = switchAlertPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets the inflater fit layout params, and attachment is always left off; addView
   * runs only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.switch_alert_preference;
      SwitchCompat switchAlertPreference = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertPreference == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even when both
      // children were found.
      return new ActivityFindPhoneBinding((LinearLayout) rootView, ivRemoteControl,
          switchAlertPreference);
    }
    // Converts the missing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
