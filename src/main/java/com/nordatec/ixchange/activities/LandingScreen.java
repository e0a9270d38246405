package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * The landing screen under its other name: TestMainActivity with the members of its binder.
 */
public class LandingScreen extends TestMainActivity {
    Toolbar toolbar;
    ImageView Iconbattery;
    LinearLayout layoutNeverForgeetAlert;

    /** A seek bar's progress as a whole percent. */
    public static int roundOf(float progress) {
        return Math.round(progress);
    }

    void setFindPhone() {
        startActivity(new Intent(this, FindPhone.class));
    }

    void setSettings() {
        startActivity(new Intent(this, Settings.class));
    }

    void setVoiceCommand() {
        startActivity(new Intent(this, VoiceCommand.class));
    }

    void setVoicePrompt() {
        startActivity(new Intent(this, VoicePrompt.class));
    }
}
