/*
 * Binds the Login screen's email and password fields and its login, forgot-password and sign-up
 * controls, and routes each control's click to its own handler on the screen. unbind clears the
 * five fields and the three listeners, and throws if called again.
 */
package com.nordatec.ixchange.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.ixchange.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  /**
   * The three clickable views are kept here as plain View references so unbind can detach their
   * listeners after the screen's fields are nulled.
   */
  private View btnLoginView;

  private View tvForgetPasswordView;

  private View btnSignUpView;

  public Login_ViewBinding(Login target) {
    // Searches from the window's decor view, which requires the content view to be set first;
    // otherwise a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_login_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnLogin();
      }
    });
    // The forgot-password control is a TextView, yet it takes clicks like the buttons. castView
    // checks that it really is a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'setTv_forget_password'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_forget_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_here, "field 'btnSignUp' and method 'setBtnSignUp'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up_here, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.btnSignUp = null;

    // Each listener holds the screen through the captured target, so the listeners are cleared to
    // release it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
