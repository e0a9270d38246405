/*
 * Shows the current device name in the toolbar and, on each press of the reset button, posts a
 * warm-reset NotificationEvent on the default EventBus for whichever subscriber handles it; the
 * toolbar's navigation button closes the screen.
 */
package com.nordatec.ixchange.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Resets the headset: MyTestService sends the reset command.
 */
public class Reset extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_reset)
    Button btnRest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Falls back to iXchange when no device name has been stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    @OnClick(R.id.btn_reset)
    void setBtnRest() {
        // A fresh event is posted on every press, so repeated presses post repeated events;
        // nothing here waits for or shows a result.
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.WarmReset));
    }
}
