/*
 * Binds the headset-search screen's layout to typed fields: a button, two images, a progress bar
 * and three texts, all found under the root of R.layout.activity_searching_headset. inflate builds
 * that tree and always hands its root to bind, and bind can also take a tree built elsewhere. bind
 * checks the seven ids one after another in a fixed order and builds the holder only when all are
 * present, so a returned holder never has a null field. Otherwise it throws for the first absent
 * id, and the ids after it are not checked.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivitySearchingHeadsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStopScan;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ImageView ivScanDevice;

  @NonNull
  public final ProgressBar prograssbaarScanning;

  @NonNull
  public final TextView tvFindHeadset;

  @NonNull
  public final TextView tvFindHeadsetNote;

  @NonNull
  public final TextView tvScanningStatus;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySearchingHeadsetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStopScan, @NonNull ImageView ivRemoteControl,
      @NonNull ImageView ivScanDevice, @NonNull ProgressBar prograssbaarScanning,
      @NonNull TextView tvFindHeadset, @NonNull TextView tvFindHeadsetNote,
      @NonNull TextView tvScanningStatus) {
    this.rootView = rootView;
    this.btnStopScan = btnStopScan;
    this.ivRemoteControl = ivRemoteControl;
    this.ivScanDevice = ivScanDevice;
    this.prograssbaarScanning = prograssbaarScanning;
    this.tvFindHeadset = tvFindHeadset;
    this.tvFindHeadsetNote = tvFindHeadsetNote;
    this.tvScanningStatus = tvScanningStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchingHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchingHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout's own root. With attachToParent true, the root
    // is added to parent below, and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_searching_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchingHeadsetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tvScanningStatus is looked up last. If both btn_stop_scan and tvScanningStatus are absent,
    // the message names btn_stop_scan.
    missingId: {
      id = R.id.btn_stop_scan;
      Button btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.iv_scan_device;
      ImageView ivScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevice == null) {
        break missingId;
      }

      id = R.id.prograssbaar_scanning;
      ProgressBar prograssbaarScanning = ViewBindings.findChildViewById(rootView, id);
      if (prograssbaarScanning == null) {
        break missingId;
      }

      id = R.id.tv_find_headset;
      TextView tvFindHeadset = ViewBindings.findChildViewById(rootView, id);
      if (tvFindHeadset == null) {
        break missingId;
      }

      id = R.id.tv_find_headset_note;
      TextView tvFindHeadsetNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFindHeadsetNote == null) {
        break missingId;
      }

      id = R.id.tvScanningStatus;
      TextView tvScanningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type throws
      // ClassCastException, but only after all seven lookups succeed.
      return new ActivitySearchingHeadsetBinding((LinearLayout) rootView, btnStopScan,
          ivRemoteControl, ivScanDevice, prograssbaarScanning, tvFindHeadset, tvFindHeadsetNote,
          tvScanningStatus);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
