/*
 * Tests MyTestService against a connected headset from the Connected rule, which supplies the
 * headset, the GAIABREDRService link and the service controller. The test registers itself on the
 * default EventBus before each test and unregisters after, collecting every NotificationEvent into
 * a list that posted() searches. Changing headset fields or calling its methods alters what it
 * reports, and Host.runUntil waits for the service's reaction in events, application fields, the
 * log file or the headset itself.
 */
package com.nordatec.ixchange.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.nordatec.ixchange.Connected;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.activities.AlertPreference;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;
import com.nordatec.ixchange.standin.Headset;
import com.nordatec.ixchange.utils.Consts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class MyTestServiceTest {
    @Rule
    public final Connected connected = new Connected();
    /**
     * A copy-on-write list: posted() iterates a snapshot, so events added while it runs don't
     * disturb the search.
     */
    private final List<NotificationEvent> events = new CopyOnWriteArrayList<>();
    private Headset headset;
    private GAIABREDRService link;

    @Subscribe
    public void onEvent(NotificationEvent event) {
        events.add(event);
    }

    private boolean posted(NotificationEvent.NotificationID id, int value) {
        // True when any event so far has this id and value; events are never cleared within a
        // test.
        return events.stream().anyMatch(e -> e.getId() == id && e.getValue() == value);
    }

    @Before
    public void listen() {
        headset = connected.headset;
        link = connected.link;
        // The default EventBus is shared by the whole process, so the @After step must unregister
        // this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void connectsReachesGaiaReadyAndReadsTheBattery() throws IOException {
        assertTrue(link.isGaiaReady());
        // connState reads 2 once connected; the disconnect test below expects 0 after the link
        // drops.
        assertEquals(2, MyTestService.connState);
        // Five seconds of looper time give the service the chance to ask for the battery level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.BatteryLevel, 3900)));
        // The model's battery limits come from the server stand-in's table for X1.
        assertEquals(4200, Consts.BATTERY_LEVEL_MAX);
        assertEquals(3300, Consts.BATTERY_LEVEL_MIN);
        // The reading is logged in the app's own external files folder.
        File log = new File(Host.app().getExternalFilesDir(null), "iXchange/X1.txt");
        // 3900 mV lies 600 of the 900 mV between the limits, and the line expects 66%.
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("X1 " + headset.address + ": 3900mV,66%"));
    }

    @Test
    public void aDestroyedServiceTakesNoMoreEvents() {
        MyTestService service = connected.service.get();
        // Destroying the service must also unregister it from the bus.
        connected.service.destroy();
        assertFalse(EventBus.getDefault().isRegistered(service));
    }

    @Test
    public void chargerEventsReachTheApp() {
        headset.setChargerConnected(true);
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.ChargerInOut, 1)));
        assertTrue(iXchangeApplication.isCharging);
        // Event 8 reports charging done with value 0 and clears isCharging.
        headset.emitEvent(8);
        assertTrue(Host.runUntil(() -> posted(NotificationEvent.NotificationID.BatteryChargeDone, 0)));
        assertTrue(!iXchangeApplication.isCharging);
    }

    @Test
    public void neverForgetAlertFollowsThePathLoss() {
        // The alert is switched on with distance 20 before the signal changes.
        iXchangeApplication.sharedPref.writeValue("NeverMissAlert", true);
        iXchangeApplication.sharedPref.writeValue("AlertDistance", 20);
        // The LED starts off, so the wait below proves the service turned it on.
        headset.ledOn = false;
        // A signal of -75 must raise the alert and light the LED; raised to -50 below, it must end
        // the alert.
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
            // The switch becomes enabled and checked once the headset's state has been read.
            assertTrue(Host.runUntil(() -> led.isEnabled() && led.isChecked()));

            link.disconnectDevice();
            assertTrue(Host.runUntil(() -> "Disconnected".equals(ShadowToast.getTextOfLatestToast())));
            // After the disconnect toast, connState is back to 0.
            assertEquals(0, MyTestService.connState);

            link.reconnectToDevice();
            // Reconnecting brings the link back to GAIA-ready and connState back to 2.
            assertTrue(Host.runUntil(() -> link.isGaiaReady() && MyTestService.connState == 2));
        }
    }
}
