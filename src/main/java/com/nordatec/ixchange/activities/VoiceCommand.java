/*
 * Shows the stored VoiceCommand setting as a switch and writes every change of the switch back to
 * the shared preferences, so the value outlives the screen.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;

/**
 * The voice command switch, kept as a setting.
 */
public class VoiceCommand extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switch_voice_command)
    Switch switchVoiceCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_command);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
        // The checked-change handler is already bound at this point, so restoring true fires it
        // and writes true back; a stored false leaves the unchecked switch as it is and fires
        // nothing.
        switchVoiceCommand.setChecked(iXchangeApplication.sharedPref.readValue("VoiceCommand", false));
    }

    @OnCheckedChanged(R.id.switch_voice_command)
    void setVoiceCommand(boolean isChecked) {
        // Only the preference is written; nothing is sent to the headset from here.
        iXchangeApplication.sharedPref.writeValue("VoiceCommand", isChecked);
    }
}
