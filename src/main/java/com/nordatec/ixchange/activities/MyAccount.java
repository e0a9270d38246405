/*
 * Account screen: binds its rows and user texts with ButterKnife and opens the change-password or
 * warranty record screen when the matching row is tapped.
 */
package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;

/**
 * The account: its user, and the password and warranty record screens.
 */
public class MyAccount extends AppCompatActivity {

    @BindView(R.id.layout_change_password)
    LinearLayout layoutChangePassword;
    @BindView(R.id.layout_warranty_record)
    LinearLayout layoutWarrantyRecord;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_sign_out)
    LinearLayout layoutSignOut;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Must follow setContentView, since ButterKnife finds the views in the content just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_change_password)
    void setLayoutChangePassword() {
        // Opens on top of this screen, which stays on the back stack beneath it.
        startActivity(new Intent(this, ChangePassword.class));
    }

    @OnClick(R.id.layout_warranty_record)
    void setLayoutWarrantyRecord() {
        // Started the same way, so back returns here from the warranty record.
        startActivity(new Intent(this, WarrantyRecord.class));
    }

    @OnClick(R.id.layout_share)
    void setLayout_share() {
    }

    @OnClick(R.id.layout_sign_out)
    void setLayout_sign_out() {
    }
}
