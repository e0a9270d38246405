/*
 * Holds typed references to the views of the change-password layout: the root LinearLayout, one
 * submit Button and three EditText fields for the current, new and confirmed password. Callers
 * either use one of the two inflate methods, which end in bind, or pass an already-inflated root
 * straight to bind. bind looks up each child by its resource ID and builds the object only when
 * all four are found; otherwise it throws. All fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.nordatec.ixchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatec.ixchange.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the supplied root,
   * so a root that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePasswordSubmit;

  @NonNull
  public final EditText etChangePasswordConfirmPassword;

  @NonNull
  public final EditText etChangePasswordCurrent;

  @NonNull
  public final EditText etChangePasswordNewPassword;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePasswordSubmit, @NonNull EditText etChangePasswordConfirmPassword,
      @NonNull EditText etChangePasswordCurrent, @NonNull EditText etChangePasswordNewPassword) {
    this.rootView = rootView;
    this.btnChangePasswordSubmit = btnChangePasswordSubmit;
    this.etChangePasswordConfirmPassword = etChangePasswordConfirmPassword;
    this.etChangePasswordCurrent = etChangePasswordCurrent;
    this.etChangePasswordNewPassword = etChangePasswordNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are resolved for that parent, but never
   * lets the inflater attach it; the view is added by hand only when attachToParent is true, so a
   * null parent is allowed only with false, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; lookups run in field order, so if both the button and the current-password field
    // are missing, only the button is reported.
    missingId: {
      id = R.id.btn_change_password_submit;
      Button btnChangePasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.et_change_password_confirm_password;
      EditText etChangePasswordConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_change_password_current;
      EditText etChangePasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.et_change_password_new_password;
      EditText etChangePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordNewPassword == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnChangePasswordSubmit,
          etChangePasswordConfirmPassword, etChangePasswordCurrent, etChangePasswordNewPassword);
    }
    // Turns the numeric ID into its resource name so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
