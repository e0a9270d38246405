/*
 * Change-password screen: inflates its layout and lets ButterKnife fill the current, new and
 * confirm fields and the submit button.
 */
package com.nordatec.ixchange.activities;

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
 * Changes the account's password.
 */
public class ChangePassword extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_change_password_current)
    EditText etCurrentPassword;
    @BindView(R.id.et_change_password_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_change_password_confirm_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.btn_change_password_submit)
    Button btnSubmitChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, since ButterKnife looks the views up in the content just
        // set; before this call every @BindView field is null.
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to the submit button's click during bind().
     */
    @OnClick(R.id.btn_change_password_submit)
    void setSubmitButton() {
    }
}
