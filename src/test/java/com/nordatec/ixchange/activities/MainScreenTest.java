/*
 * Runs the main screen against the connected headset in one long scenario. It waits for the
 * connected state and the feature rows, checks the battery percentage, clicks each row and checks
 * which activity starts, then checks the charger toast, a remote-control command and that the
 * closed screen leaves EventBus.
 */
package com.nordatec.ixchange.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nordatec.ixchange.Connected;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class MainScreenTest {
    @Rule
    public final Connected connected = new Connected();

    @Test
    public void showsTheConnectedHeadsetWithItsFeaturesAndBatteryAndOpensEachScreen() {
        try (ActivityController<TestMainActivity> main = Robolectric.buildActivity(TestMainActivity.class).setup()) {
            TestMainActivity screen = main.get();
            TextView state = screen.findViewById(R.id.tv_connection_status);
            View alertLed = screen.findViewById(R.id.layout_alert_pref);
            // Both conditions are polled together, and the battery text is read only after this
            // wait. The expected value matches the linear rule of Utils.getBatteryPercent: (3900 -
            // 3300) * 100 / (4200 - 3300) = 66.67, and integer division drops the fraction, giving
            // 66.
            assertTrue(Host.runUntil(() -> "Connected".equals(state.getText().toString())
                    && alertLed.getVisibility() == View.VISIBLE));
            // 3900 mV between the server's 3300 and 4200 mV limits for X1.
            assertEquals("66%", ((TextView) screen.findViewById(R.id.tv_battery_percent)).getText().toString());
            // The voice command row is expected to stay hidden for this headset.
            assertEquals(View.GONE, screen.findViewById(R.id.layout_voice_command).getVisibility());

            // The two arrays pair by index: clicking rows[i] must start screens[i], so they must
            // keep the same length and order.
            int[] rows = {R.id.layout_alert_pref1, R.id.layout_bass_booster1, R.id.layout_never_forget_alert1,
                    R.id.layout_find_headset1, R.id.layout_battery_capacity1, R.id.layout_find_phone1,
                    R.id.layout_voice_prompt1, R.id.iv_settings};
            Class<?>[] screens = {AlertPreference.class, BassBooster.class, NeverForgetSettings.class,
                    SearchingHeadset.class, BatteryCapacity.class, FindPhone.class, VoicePrompt.class, Settings.class};
            for (int i = 0; i < rows.length; i++) {
                screen.findViewById(rows[i]).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against its own start.
                assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }

            // The battery icon asks for the charger status.
            screen.findViewById(R.id.iv_battery_level).performClick();
            // The toast carries the headset's answer to the charger request, so it is polled until
            // it appears.
            assertTrue(Host.runUntil(() -> "No charger".equals(ShadowToast.getTextOfLatestToast())));

            // The remote control sends its commands to the headset.
            screen.findViewById(R.id.iv_remote_control).performClick();
            Dialog remote = ShadowDialog.getLatestDialog();
            remote.findViewById(R.id.bt_next).performClick();
            assertTrue(Host.runUntil(() -> connected.headset.lastRemoteControl == 75));

            // A closed main screen takes no more events.
            main.pause().stop().destroy();
            // The check uses the activity object kept in screen, taken before the controller
            // destroyed it.
            assertFalse(EventBus.getDefault().isRegistered(screen));
        }
    }
}
