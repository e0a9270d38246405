/*
 * Shows three notification choices, a switch for all push notifications and two checkboxes, each
 * read from shared preferences and written back as soon as it changes. A choice never saved shows
 * as on.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;

/**
 * Which notifications the user wants, each kept as a setting.
 */
public class Notifications extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switch_all_push_notifications)
    SwitchCompat switchAllPushNotifications;
    @BindView(R.id.checkbox_battery_notifications)
    CheckBox checkBoxBatteryNotifications;
    @BindView(R.id.checkbox_activity_promotion)
    CheckBox checkBoxActivityPromotions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The title is the stored device name, or "iXchange" if none was saved.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        // Each control is tied to its own key, so the three choices are stored independently;
        // turning the switch off leaves the checkboxes as they were.
        keep(switchAllPushNotifications, "AllPushNotifications");
        keep(checkBoxBatteryNotifications, "BatteryNotifications");
        keep(checkBoxActivityPromotions, "ActivityPromotions");
    }

    /** Shows the setting and writes each change back. */
    private void keep(CompoundButton button, final String key) {
        // Defaults to true for a key never written; set before the listener is attached, so
        // loading the value does not write it back.
        button.setChecked(iXchangeApplication.sharedPref.readValue(key, true));
        // Every change is written at once, with no save step.
        button.setOnCheckedChangeListener((view, checked) -> iXchangeApplication.sharedPref.writeValue(key, checked));
    }
}
