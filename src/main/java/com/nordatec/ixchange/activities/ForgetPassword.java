/*
 * Password reset request screen: inflates its layout and binds the e-mail field and submit button
 * through ButterKnife.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;

/**
 * Asks for a password reset of an e-mail address.
 */
public class ForgetPassword extends AppCompatActivity {

    @BindView(R.id.et_forget_password_email)
    EditText etEmail;
    @BindView(R.id.btn_submit_forget_password_req)
    Button btnSubmitForgetPasswordReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must come after setContentView so ButterKnife finds the views it binds.
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to the submit button's click during bind().
     */
    @OnClick(R.id.btn_submit_forget_password_req)
    void setBtnSubmitForgetPasswordReq() {
    }
}
