package com.nordatec.ixchange.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.activities.AlertPreference;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;
import com.nordatec.ixchange.standin.Headset;
import com.nordatec.ixchange.utils.Consts;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class MyTestServiceTest {
    private final Headset headset = new Headset("X1", "E4:4C:C7:70:00:01");
    private final List<NotificationEvent> events = new CopyOnWriteArrayList<>();
    private GAIABREDRService link;
    private ServiceController<MyTestService> service;

    @Subscribe
    public void onEvent(NotificationEvent event) {
        events.add(event);
    }

    private boolean posted(NotificationEvent.NotificationID id, int value) {
        return events.stream().anyMatch(e -> e.getId() == id && e.getValue() == value);
    }

    @Before
    public void connect() throws Exception {
        Host.server();
        iXchangeApplication.lastBatteryLevel = 0;
        Host.app().getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE).edit()
                .putString("Device Bluetooth address", headset.address).putInt("Transport type", 1)
                .putString("CurrentDeviceName", headset.name).commit();
        Host.setUp(headset);
        link = Host.serveBinds(GAIABREDRService.class);
        EventBus.getDefault().register(this);

        service = Robolectric.buildService(MyTestService.class).create();

        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.BatteryLevel, 3900)));
        assertTrue(link.isGaiaReady());
        assertEquals(2, MyTestService.connState);
        assertEquals(3900, iXchangeApplication.lastBatteryLevel);
        // The model's battery limits come from the server stand-in's table for X1.
        assertTrue(Host.runUntil(() -> Consts.BATTERY_LEVEL_MAX == 4200 && Consts.BATTERY_LEVEL_MIN == 3300));
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        service.destroy();
        link.onDestroy();
    }

    @Test
    public void chargerStatusComesBackOnRequest() {
        headset.chargerStatus = 3;
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.RequestChargerStatus));
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.BatteryChargeStatus, 3)));
    }

    @Test
    public void chargerEventsReachTheApp() {
        headset.setChargerConnected(true);
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.ChargerInOut, 1)));
        assertTrue(iXchangeApplication.isCharging);
        headset.emitEvent(8);
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.BatteryChargeDone, 0)));
        assertTrue(!iXchangeApplication.isCharging);
    }

    @Test
    public void remoteControlReachesTheHeadset() {
        EventBus.getDefault().post(new RemoteControlEvent(65));
        assertTrue(Host.runUntil(() -> headset.lastRemoteControl == 65));
    }

    @Test
    public void neverForgetAlertFollowsThePathLoss() {
        iXchangeApplication.sharedPref.writeValue("NeverMissAlert", true);
        iXchangeApplication.sharedPref.writeValue("AlertDistance", 20);
        headset.ledOn = false;
        headset.rssi = -75;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Host.runUntil(() -> headset.alertOn && headset.ledOn));

        headset.rssi = -50;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Host.runUntil(() -> !headset.alertOn));
    }

    @Test
    public void deviceScreenFollowsTheLinkThroughDisconnectAndReconnect() {
        try (ActivityController<AlertPreference> screen = Robolectric.buildActivity(AlertPreference.class).setup()) {
            SwitchCompat led = screen.get().findViewById(R.id.switch_alert_preference);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Host.runUntil(() -> led.isEnabled() && led.isChecked()));

            link.disconnectDevice();
            assertTrue(Host.runUntil(() -> "Disconnected".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(0, MyTestService.connState);

            link.reconnectToDevice();
            assertTrue(Host.runUntil(() -> link.isGaiaReady() && MyTestService.connState == 2));
        }
    }
}
