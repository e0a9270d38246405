/*
 * Login screen: binds the e-mail and password fields and three controls with ButterKnife, and
 * opens the password reset or sign-up screen when those are tapped.
 */
package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;

/**
 * Login screen, leading to the password reset and the sign-up screens.
 */
public class Login extends AppCompatActivity {

    @BindView(R.id.et_login_email)
    EditText etEmail;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_sign_up_here)
    Button btnSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since ButterKnife finds the views in the content just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    void setBtnLogin() {
    }

    @OnClick(R.id.tv_forget_password)
    void setTv_forget_password() {
        // Opens on top of the login screen, which stays on the back stack beneath it.
        startActivity(new Intent(this, ForgetPassword.class));
    }

    @OnClick(R.id.btn_sign_up_here)
    void setBtnSignUp() {
        // Also started without finishing this screen, so back returns to the login.
        startActivity(new Intent(this, SignUp.class));
    }
}
