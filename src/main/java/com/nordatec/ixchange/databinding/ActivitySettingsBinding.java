/*
 * Binds the settings screen's layout, R.layout.activity_settings, to five LinearLayout fields plus
 * the root. inflate builds the tree and passes its root to bind. bind finds each of the five rows
 * by id beneath that root, in the order about, language, notification, reset, update center. It
 * returns the holder only if all five exist; otherwise it throws for the first one missing.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutUpdateCenter;

  /**
   * All six references are stored as given, and the final fields keep them for the holder's
   * lifetime with no way to replace them.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutReset,
      @NonNull LinearLayout layoutUpdateCenter) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutLanguage = layoutLanguage;
    this.layoutNotification = layoutNotification;
    this.layoutReset = layoutReset;
    this.layoutUpdateCenter = layoutUpdateCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params for that parent, while false
    // keeps the inflated root, not parent, as the returned view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups search only below the root, so an id carried by the root itself does not count
    // as found.
    missingId: {
      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_update_center;
      LinearLayout layoutUpdateCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateCenter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, layoutAbout, layoutLanguage,
          layoutNotification, layoutReset, layoutUpdateCenter);
    }
    // Message example: "Missing required view with ID:
    // com.nordatec.ixchange:id/layout_reset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
