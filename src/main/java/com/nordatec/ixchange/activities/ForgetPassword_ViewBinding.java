/*
 * Connects a ForgetPassword screen to its layout. The constructor looks up the email field and the
 * submit button, stores them on the screen, and routes submit clicks to the screen's handler.
 * unbind undoes all of that and may run only once.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  private View btnSubmitForgetPasswordReqView;

  /**
   * The one-argument form searches the window's decor view, so the content view must be set first
   * or the required lookups throw.
   */
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_forget_password_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_forget_password_req, "field 'btnSubmitForgetPasswordReq' and method 'setBtnSubmitForgetPasswordReq'");
    target.btnSubmitForgetPasswordReq = Utils.castView(view, R.id.btn_submit_forget_password_req, "field 'btnSubmitForgetPasswordReq'", Button.class);
    btnSubmitForgetPasswordReqView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSubmitForgetPasswordReq();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.btnSubmitForgetPasswordReq = null;

    btnSubmitForgetPasswordReqView.setOnClickListener(null);
    btnSubmitForgetPasswordReqView = null;
  }
}
