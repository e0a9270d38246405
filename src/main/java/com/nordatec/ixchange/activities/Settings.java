/*
 * Lists the settings screens under a toolbar titled with the current device name. Each row's click
 * handler passes its screen class to open, which starts that activity with the app's enter and
 * exit animations, and the toolbar's navigation button closes this screen.
 */
package com.nordatec.ixchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;

/**
 * Settings: each row opens its screen.
 */
public class Settings extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Falls back to iXchange when no device name has been stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    /**
     * Every row goes through here so all of them start their screen with the same transition;
     * overridePendingTransition has to follow startActivity to apply to that start.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @OnClick(R.id.layout_notification)
    void setLayoutNotifications() {
        open(Notifications.class);
    }

    @OnClick(R.id.layout_language)
    void setLayoutLanguage() {
        open(Language.class);
    }

    @OnClick(R.id.layout_reset)
    void setLayoutReset() {
        open(Reset.class);
    }

    @OnClick(R.id.layout_update_center)
    void setLayoutUpdateCenter() {
        open(UpdateCenter.class);
    }

    @OnClick(R.id.layoutAbout)
    void setLayoutAbout() {
        open(About.class);
    }
}
