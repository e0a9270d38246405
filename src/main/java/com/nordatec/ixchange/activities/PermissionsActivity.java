/*
 * Reads every permission the app's manifest requests and, on creation, asks the user in one
 * request for those not yet granted. onCreate loads the list into mPermissions, checkPermissions
 * filters out the granted ones, and requestPermissions sends the system request with code 102.
 * Results for code 102 come back to onRequestPermissionsResult and are taken without further
 * action, while other codes pass to the superclass.
 */
package com.nordatec.ixchange.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.nordatec.ixchange.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsActivity extends AppCompatActivity {
    /**
     * Permissions the manifest requests; after onCreate it is never null, and it is empty when
     * none are declared or the lookup fails.
     */
    private String[] mPermissions;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 102 is the one requestPermissions uses, so this screen's own results stop here and
        // grantResults is not examined; any other code is handed to AppCompatActivity.
        switch (requestCode) {
            case 102:
                break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // With GET_PERMISSIONS the package info carries the manifest's requested permissions;
            // a failed lookup is only printed and leaves the field null.
            mPermissions = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mPermissions == null) {
            mPermissions = new String[0];
        }

        checkPermissions();
    }

    /**
     * From API 23 on, checks each requested permission and asks for every missing one in a single
     * request, returning false when something was missing and true otherwise; below API 23 it
     * returns true without checking, since permissions are then granted at install.
     */
    private boolean checkPermissions()
    {
        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int index;
            List<String> permissions = new ArrayList<>();
            String phoneModel = Build.MODEL;
            for (index = 0; index < mPermissions.length; ++index) {

                if (ActivityCompat.checkSelfPermission(PermissionsActivity.this, mPermissions[index]) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(mPermissions[index]);
                    if (mPermissions[index].equals(Manifest.permission.FOREGROUND_SERVICE) && phoneModel.equals("vivo Y67A")) {
                        continue;
                    }
                }
            }

            if (permissions.size() > 0) {
                String[] askedPermissions = new String[permissions.size()];
                permissions.toArray(askedPermissions);
                requestPermissions(askedPermissions, false);
            }

            if (permissions.size() == 0) {
                result = true;
            } else {
                result = false;
            }
        }

        return  result;
    }

    /**
     * With displayExplanation true, a non-cancelable dialog comes first and the request is sent
     * only after OK; otherwise the request goes out at once. Below API 23 nothing happens.
     */
    private void requestPermissions(final String[] permissions, boolean displayExplanation)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (displayExplanation) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(R.string.alert_permissions_title);
                alert.setMessage(R.string.alert_permissions_message);
                alert.setCancelable(false);
                alert.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(PermissionsActivity.this, permissions, 102);
                    }
                });
                alert.show();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 102);
            }
        }
    }
}
