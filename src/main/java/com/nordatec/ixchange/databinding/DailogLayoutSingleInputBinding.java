/*
 * Inflates or binds the dailog_layout_single_input layout, holding a Button, an EditText and a
 * TextView with the LinearLayout root. bind finds btn_ok_input_dialog, et_input_dialog and
 * tv_title_input_dailog in that order. The holder is built only when all three exist; otherwise a
 * NullPointerException names the first absent ID.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

/**
 * Exposes the layout's views as public final fields with no getters; the root is reached through
 * getRoot.
 */
public final class DailogLayoutSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkInputDialog;

  @NonNull
  public final EditText etInputDialog;

  @NonNull
  public final TextView tvTitleInputDailog;

  private DailogLayoutSingleInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOkInputDialog, @NonNull EditText etInputDialog,
      @NonNull TextView tvTitleInputDailog) {
    this.rootView = rootView;
    this.btnOkInputDialog = btnOkInputDialog;
    this.etInputDialog = etInputDialog;
    this.tvTitleInputDailog = tvTitleInputDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attach is false, so root stays the inflated
    // layout, which the cast in bind needs.
    View root = inflater.inflate(R.layout.dailog_layout_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLayoutSingleInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_ok_input_dialog;
      Button btnOkInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkInputDialog == null) {
        break missingId;
      }

      // If et_input_dialog is found but is not an EditText, this assignment fails with
      // ClassCastException, because the generic lookup casts to the declared type.
      id = R.id.et_input_dialog;
      EditText etInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (etInputDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_input_dailog;
      TextView tvTitleInputDailog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputDailog == null) {
        break missingId;
      }

      // All lookups have passed at this point, so the root cast is the last place bind can fail.
      return new DailogLayoutSingleInputBinding((LinearLayout) rootView, btnOkInputDialog,
          etInputDialog, tvTitleInputDailog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
