/*
 * Shows the installed app's version name and the firmware version held in
 * iXchangeApplication.firmwareVersion, and opens the server's privacy policy page in a viewer app
 * when its link is tapped.
 */
package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.databinding.ActivityAboutBinding;
import com.nordatec.ixchange.services.NetworkService;

/**
 * The versions of the app and of the headset's firmware, and the privacy policy.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // The version name is looked up for this app's own package; if the lookup fails the
            // stack trace is printed and the text keeps its layout default.
            binding.tvVersion.setText("App version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvVersionFirmware.setText("Firmware version " + iXchangeApplication.firmwareVersion);
        // The page address is the base URL with "policy.html" appended, so the base URL needs its
        // trailing slash for the path to come out right.
        binding.tvPrivacyPolicies.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkService.getBaseUrl() + "policy.html"))));
    }
}
