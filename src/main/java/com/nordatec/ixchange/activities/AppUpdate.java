package com.nordatec.ixchange.activities;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The update screen under its other name: FirmwareUpgrade with the members of its binder.
 */
public class AppUpdate extends FirmwareUpgrade {
    SwitchCompat switchAppAutoUpdate;
    SwitchCompat switchAutoInstallUpdate;

    void setLayoutCheckAppUpdate() {
        checkSoftwareVersion();
    }

    void setSwitchAppAutoUpdate() {
        setSwitchFirmwareUpdate(switchAppAutoUpdate.isChecked());
    }

    void setSwitchAutoInstallUpdate() {
        setSwitchAppInstallUpdate(switchAutoInstallUpdate.isChecked());
    }
}
