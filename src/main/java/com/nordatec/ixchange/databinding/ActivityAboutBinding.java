/*
 * Gives typed, null-checked access to four child views of one inflated layout and to its
 * LinearLayout root. The inflate methods build the view tree and pass it to bind, which resolves
 * each child by id. The constructor is private, so bind is the single place instances come from. A
 * layout lacking any of the four ids makes bind throw rather than return a partial object.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final TextView tvPrivacyPolicies;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionFirmware;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button btnContactUs,
      @NonNull TextView tvPrivacyPolicies, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionFirmware) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.tvPrivacyPolicies = tvPrivacyPolicies;
    this.tvVersion = tvVersion;
    this.tvVersionFirmware = tvVersionFirmware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // The inflater is handed false and attaching happens here instead; a true flag with a null
    // parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in declaration order.
    missingId: {
      id = R.id.btn_contact_us;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policies;
      TextView tvPrivacyPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicies == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_firmware;
      TextView tvVersionFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionFirmware == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, btnContactUs, tvPrivacyPolicies,
          tvVersion, tvVersionFirmware);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // com.nordatec.ixchange:id/tv_version".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
