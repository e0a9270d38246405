/*
 * Gives typed access to the landing_toolbar layout, whose root is an AppCompat Toolbar holding a
 * battery-level image, a title TextView and a battery-percent TextView. bind casts the root to
 * Toolbar and stores it twice, as rootView and as ToolbarTopLanding. It then looks up the three
 * children by id and builds the binding only when all exist.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class LandingToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar ToolbarTopLanding;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final TextView toolbarLandingTitle;

  @NonNull
  public final TextView tvBatteryPercent;

  private LandingToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar ToolbarTopLanding,
      @NonNull ImageView ivBatteryLevel, @NonNull TextView toolbarLandingTitle,
      @NonNull TextView tvBatteryPercent) {
    this.rootView = rootView;
    this.ToolbarTopLanding = ToolbarTopLanding;
    this.ivBatteryLevel = ivBatteryLevel;
    this.toolbarLandingTitle = toolbarLandingTitle;
    this.tvBatteryPercent = tvBatteryPercent;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the Toolbar rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.landing_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingToolbarBinding bind(@NonNull View rootView) {
    // ToolbarTopLanding is the root, cast before the lookups, so a non-Toolbar root throws
    // ClassCastException before any id is checked.
    Toolbar ToolbarTopLanding = (Toolbar) rootView;

    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if the image and title are both absent only
      // iv_battery_level is reported.
      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.toolbar_landing_title;
      TextView toolbarLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLandingTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      return new LandingToolbarBinding((Toolbar) rootView, ToolbarTopLanding, ivBatteryLevel,
          toolbarLandingTitle, tvBatteryPercent);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
