/*
 * Holds typed references to the forgot-password layout: a LinearLayout root, a submit Button and
 * an EditText for the email address. inflate creates the view tree and passes it to bind, which
 * can also take a root inflated elsewhere. bind looks up both children by resource ID and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitForgetPasswordReq;

  @NonNull
  public final EditText etForgetPasswordEmail;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitForgetPasswordReq, @NonNull EditText etForgetPasswordEmail) {
    this.rootView = rootView;
    this.btnSubmitForgetPasswordReq = btnSubmitForgetPasswordReq;
    this.etForgetPasswordEmail = etForgetPasswordEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, with attachment always off; the view
   * is added by hand when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, a break leaves it holding the first missing ID,
    // which the code after the block reports.
    missingId: {
      id = R.id.btn_submit_forget_password_req;
      Button btnSubmitForgetPasswordReq = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForgetPasswordReq == null) {
        break missingId;
      }

      id = R.id.et_forget_password_email;
      EditText etForgetPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (etForgetPasswordEmail == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnSubmitForgetPasswordReq,
          etForgetPasswordEmail);
    }
    // Resource name of the missing ID, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
