/*
 * A sign-up screen that inflates its form layout and has ButterKnife fill the annotated fields and
 * wire the confirm button's click to setBtnSignUp.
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

public class SignUp extends AppCompatActivity {

    /**
     * The fields stay package-private because SignUp_ViewBinding, in the same package, assigns
     * them directly.
     */
    @BindView(R.id.et_signup_name)
    EditText etName;

    @BindView(R.id.et_signup_email)
    EditText etEmail;

    @BindView(R.id.et_signup_address)
    EditText etAddress;

    @BindView(R.id.et_signup_number)
    EditText etNumber;

    @BindView(R.id.et_signup_password)
    EditText etPassword;

    @BindView(R.id.et_signup_conf_password)
    EditText etConfirmPassword;

    @BindView(R.id.btn_signup_confirm)
    Button btnSignUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before bind, because bind looks up each annotated id in it.
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_signup_confirm)
    void setBtnSignUp()
    {
    }
}
