/*
 * Binds the update-center layout, R.layout.activity_update_center, to its two LinearLayout rows
 * and root. inflate builds the tree and passes its root to bind. bind finds the app-update row and
 * then the firmware-update row by id, and returns the holder only when both exist.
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

public final class ActivityUpdateCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppUpdate;

  @NonNull
  public final LinearLayout layoutFirmwareUpdate;

  private ActivityUpdateCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppUpdate, @NonNull LinearLayout layoutFirmwareUpdate) {
    this.rootView = rootView;
    this.layoutAppUpdate = layoutAppUpdate;
    this.layoutFirmwareUpdate = layoutFirmwareUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_update_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both rows are absent, layout_app_update is checked first, so it is the id the exception
    // names.
    missingId: {
      id = R.id.layout_app_update;
      LinearLayout layoutAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppUpdate == null) {
        break missingId;
      }

      id = R.id.layout_firmware_update;
      LinearLayout layoutFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirmwareUpdate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityUpdateCenterBinding((LinearLayout) rootView, layoutAppUpdate,
          layoutFirmwareUpdate);
    }
    // Example: "Missing required view with ID:
    // com.nordatec.ixchange:id/layout_firmware_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
