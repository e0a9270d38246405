/*
 * Offers firmware and app update rows under a toolbar titled with the current device name; either
 * row starts the FirmwareUpgrade activity, and the toolbar's navigation button closes this screen.
 */
package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;

/**
 * The firmware and the app updates, both checked on the FirmwareUpgrade screen.
 */
public class UpdateCenter extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_firmware_update)
    LinearLayout layoutFirmwareUpdate;
    @BindView(R.id.layout_app_update)
    LinearLayout layoutAppUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_center);
        // Binding has to come after setContentView, since the bound views and the click handlers
        // are looked up in the inflated layout.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    @OnClick(R.id.layout_firmware_update)
    void setLayoutFirmwareUpdate() {
        // No transition is overridden here, so the system's default animation applies.
        startActivity(new Intent(this, FirmwareUpgrade.class));
    }

    @OnClick(R.id.layout_app_update)
    void setLayoutAppUpdate() {
        startActivity(new Intent(this, FirmwareUpgrade.class));
    }
}
