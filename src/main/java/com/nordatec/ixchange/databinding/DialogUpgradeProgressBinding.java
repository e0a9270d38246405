/*
 * Gives typed access to the dialog_upgrade_progress layout under a LinearLayout root. Its children
 * are a Chronometer, a warning image, an error RelativeLayout, a transfer LinearLayout, an
 * indeterminate ProgressBar, and six text views for the percentage, the step and the error
 * details. Every inflate path ends in bind, which resolves the eleven children by id in the order
 * the fields are declared. It builds the binding only when all eleven are present. A single absent
 * id aborts the whole bind with a NullPointerException naming that id, so the layout and this
 * class must keep the same set of ids.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class DialogUpgradeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer cChronometer;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutTransfer;

  @NonNull
  public final ProgressBar pbUpgradeIndeterminate;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvUpgradeError;

  @NonNull
  public final TextView tvUpgradeErrorCode;

  @NonNull
  public final TextView tvUpgradeErrorCodeMessage;

  @NonNull
  public final TextView tvUpgradeErrorMessage;

  private DialogUpgradeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer cChronometer, @NonNull ImageView imageWarning,
      @NonNull RelativeLayout layoutError, @NonNull LinearLayout layoutTransfer,
      @NonNull ProgressBar pbUpgradeIndeterminate, @NonNull TextView tvPercentage,
      @NonNull TextView tvStep, @NonNull TextView tvUpgradeError,
      @NonNull TextView tvUpgradeErrorCode, @NonNull TextView tvUpgradeErrorCodeMessage,
      @NonNull TextView tvUpgradeErrorMessage) {
    this.rootView = rootView;
    this.cChronometer = cChronometer;
    this.imageWarning = imageWarning;
    this.layoutError = layoutError;
    this.layoutTransfer = layoutTransfer;
    this.pbUpgradeIndeterminate = pbUpgradeIndeterminate;
    this.tvPercentage = tvPercentage;
    this.tvStep = tvStep;
    this.tvUpgradeError = tvUpgradeError;
    this.tvUpgradeErrorCode = tvUpgradeErrorCode;
    this.tvUpgradeErrorCodeMessage = tvUpgradeErrorCodeMessage;
    this.tvUpgradeErrorMessage = tvUpgradeErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind, while a non-null parent
    // still provides layout params. With attachToParent true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeProgressBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried and skips
    // the constructor. Success returns from inside, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.c_chronometer;
      Chronometer cChronometer = ViewBindings.findChildViewById(rootView, id);
      if (cChronometer == null) {
        break missingId;
      }

      id = R.id.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_transfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      id = R.id.pb_upgrade_indeterminate;
      ProgressBar pbUpgradeIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgradeIndeterminate == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_error;
      TextView tvUpgradeError = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeError == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_error_code;
      TextView tvUpgradeErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_error_code_message;
      TextView tvUpgradeErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeErrorCodeMessage == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_error_message;
      TextView tvUpgradeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeErrorMessage == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise; it runs only
      // after all eleven lookups succeeded.
      return new DialogUpgradeProgressBinding((LinearLayout) rootView, cChronometer, imageWarning,
          layoutError, layoutTransfer, pbUpgradeIndeterminate, tvPercentage, tvStep,
          tvUpgradeError, tvUpgradeErrorCode, tvUpgradeErrorCodeMessage, tvUpgradeErrorMessage);
    }
    // Example: with the chronometer, warning image and both layouts found but no indeterminate
    // progress bar, id is R.id.pb_upgrade_indeterminate and the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
