/*
 * Holds typed references to eleven views of one layout: three buttons, two LinearLayout sections,
 * two SwitchCompat toggles and four TextViews, all under a LinearLayout root. Creation flows from
 * either inflate overload into bind. bind checks every id in the order the fields are declared and
 * builds the binding only when all eleven are present. The binding keeps no state beyond these
 * final view references, so renaming or removing one of these ids in the layout makes bind throw
 * at runtime.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckFirmware;

  @NonNull
  public final Button btnCheckSoftware;

  @NonNull
  public final Button btnStartOta;

  @NonNull
  public final LinearLayout layoutCheckAppUpdate;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final SwitchCompat switchAppUpdateCheck;

  @NonNull
  public final SwitchCompat switchFirmwareUpdateCheck;

  @NonNull
  public final TextView tvLastAppUpdate;

  @NonNull
  public final TextView txtFirmwareUpdate;

  @NonNull
  public final TextView txtSoftwareUpdate;

  @NonNull
  public final TextView txtUpdateMessage;

  /**
   * Private so that every instance passes through bind's null checks; each argument is stored
   * unchanged.
   */
  private ActivityAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckFirmware, @NonNull Button btnCheckSoftware, @NonNull Button btnStartOta,
      @NonNull LinearLayout layoutCheckAppUpdate, @NonNull LinearLayout layoutMessage,
      @NonNull SwitchCompat switchAppUpdateCheck, @NonNull SwitchCompat switchFirmwareUpdateCheck,
      @NonNull TextView tvLastAppUpdate, @NonNull TextView txtFirmwareUpdate,
      @NonNull TextView txtSoftwareUpdate, @NonNull TextView txtUpdateMessage) {
    this.rootView = rootView;
    this.btnCheckFirmware = btnCheckFirmware;
    this.btnCheckSoftware = btnCheckSoftware;
    this.btnStartOta = btnStartOta;
    this.layoutCheckAppUpdate = layoutCheckAppUpdate;
    this.layoutMessage = layoutMessage;
    this.switchAppUpdateCheck = switchAppUpdateCheck;
    this.switchFirmwareUpdateCheck = switchFirmwareUpdateCheck;
    this.tvLastAppUpdate = tvLastAppUpdate;
    this.txtFirmwareUpdate = txtFirmwareUpdate;
    this.txtSoftwareUpdate = txtSoftwareUpdate;
    this.txtUpdateMessage = txtUpdateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, equivalent to calling the three-argument form with a null parent and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater and attaching, when asked, happens on the next lines, which
    // keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so with several ids absent the exception reports only the first.
    // For example, if both btn_check_software and txt_update_message are missing, the message
    // names btn_check_software.
    missingId: {
      id = R.id.btn_check_firmware;
      Button btnCheckFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckFirmware == null) {
        break missingId;
      }

      id = R.id.btn_check_software;
      Button btnCheckSoftware = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSoftware == null) {
        break missingId;
      }

      id = R.id.btn_start_ota;
      Button btnStartOta = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOta == null) {
        break missingId;
      }

      id = R.id.layout_check_app_update;
      LinearLayout layoutCheckAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAppUpdate == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // The two toggles are resolved as SwitchCompat; a view of another class under these ids
      // would fail the generic cast at assignment.
      id = R.id.switch_app_update_check;
      SwitchCompat switchAppUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchAppUpdateCheck == null) {
        break missingId;
      }

      id = R.id.switch_firmware_update_check;
      SwitchCompat switchFirmwareUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchFirmwareUpdateCheck == null) {
        break missingId;
      }

      id = R.id.tv_last_app_update;
      TextView tvLastAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAppUpdate == null) {
        break missingId;
      }

      id = R.id.txt_firmware_update;
      TextView txtFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.txt_software_update;
      TextView txtSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.txt_update_message;
      TextView txtUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two of the same type,
      // such as the three buttons, would compile but bind the wrong views.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, btnCheckFirmware, btnCheckSoftware,
          btnStartOta, layoutCheckAppUpdate, layoutMessage, switchAppUpdateCheck,
          switchFirmwareUpdateCheck, tvLastAppUpdate, txtFirmwareUpdate, txtSoftwareUpdate,
          txtUpdateMessage);
    }
    // id still holds the value from the failed lookup, so this resolves the name of the missing
    // view, not of the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
