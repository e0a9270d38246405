/*
 * Binds a LinearLayout root holding an ImageView and a SwitchCompat, giving callers typed fields
 * instead of manual lookups and casts. bind checks both ids in order, image view first, and throws
 * if either is absent. The inflate variants differ only in whether a parent is supplied and
 * whether the root is added to it.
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

public final class ActivityAlertPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final SwitchCompat switchAlertPreference;

  private ActivityAlertPreferenceBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAlertPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached; the caller is responsible for adding getRoot() to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the image view is missing, the switch is never looked up, and the error names the image
    // view's id.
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

      // The root view itself is cast rather than searched, which requires a LinearLayout at the
      // top of the layout.
      return new ActivityAlertPreferenceBinding((LinearLayout) rootView, ivRemoteControl,
          switchAlertPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
