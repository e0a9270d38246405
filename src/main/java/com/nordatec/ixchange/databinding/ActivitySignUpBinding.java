/*
 * Binds the sign-up form's layout, R.layout.activity_sign_up, to a confirm button and six EditText
 * fields plus the LinearLayout root. inflate builds the tree and always delegates to bind. bind
 * finds each view by id under the root in a fixed order: the button first, then address, confirm
 * password, email, name, number and password. It returns a holder only when all seven are found,
 * so callers can read any field without a null check; otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignupConfirm;

  @NonNull
  public final EditText etSignupAddress;

  @NonNull
  public final EditText etSignupConfPassword;

  @NonNull
  public final EditText etSignupEmail;

  @NonNull
  public final EditText etSignupName;

  @NonNull
  public final EditText etSignupNumber;

  @NonNull
  public final EditText etSignupPassword;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignupConfirm,
      @NonNull EditText etSignupAddress, @NonNull EditText etSignupConfPassword,
      @NonNull EditText etSignupEmail, @NonNull EditText etSignupName,
      @NonNull EditText etSignupNumber, @NonNull EditText etSignupPassword) {
    this.rootView = rootView;
    this.btnSignupConfirm = btnSignupConfirm;
    this.etSignupAddress = etSignupAddress;
    this.etSignupConfPassword = etSignupConfPassword;
    this.etSignupEmail = etSignupEmail;
    this.etSignupName = etSignupName;
    this.etSignupNumber = etSignupNumber;
    this.etSignupPassword = etSignupPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than parent. Attaching is left to
    // the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both et_signup_email and et_signup_password are absent, the email lookup comes first and
    // breaks out, so only email is reported.
    missingId: {
      id = R.id.btn_signup_confirm;
      Button btnSignupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupConfirm == null) {
        break missingId;
      }

      id = R.id.et_signup_address;
      EditText etSignupAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSignupAddress == null) {
        break missingId;
      }

      id = R.id.et_signup_conf_password;
      EditText etSignupConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignupConfPassword == null) {
        break missingId;
      }

      id = R.id.et_signup_email;
      EditText etSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSignupEmail == null) {
        break missingId;
      }

      id = R.id.et_signup_name;
      EditText etSignupName = ViewBindings.findChildViewById(rootView, id);
      if (etSignupName == null) {
        break missingId;
      }

      id = R.id.et_signup_number;
      EditText etSignupNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSignupNumber == null) {
        break missingId;
      }

      id = R.id.et_signup_password;
      EditText etSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignupPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnSignupConfirm, etSignupAddress,
          etSignupConfPassword, etSignupEmail, etSignupName, etSignupNumber, etSignupPassword);
    }
    // Builds the name as package:type/entry, e.g.
    // "com.nordatec.ixchange:id/et_signup_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
