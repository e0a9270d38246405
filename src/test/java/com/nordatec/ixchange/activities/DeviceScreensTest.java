/*
 * Drives each device screen against the headset from the Connected rule, rebuilt for every test,
 * and checks both directions: the screen first shows the headset's current settings, then a user
 * action changes the headset's state or the saved preferences. settle first advances the main
 * looper past the screens' request delay, then polls with Host.runUntil. The battery tests rely on
 * the 66 % reading of X1 and on notifications that the service raises after the screen has closed.
 */
package com.nordatec.ixchange.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordatec.ixchange.Connected;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class DeviceScreensTest {
    /**
     * JUnit needs the rule field public; each test gets a freshly connected headset.
     */
    @Rule
    public final Connected connected = new Connected();

    /** Waits for the screen's delayed requests to the headset and their answers. */
    private static boolean settle(java.util.function.BooleanSupplier condition) {
        // One simulated second is more than the 500 ms that screens wait before asking the
        // headset, per Consts.DelaySyncData.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the poll's result instead of asserting, so a caller may assert on it or ignore
        // it.
        return Host.runUntil(condition);
    }

    @Test
    public void alertLedSwitchFollowsAndSetsTheHeadsetLed() {
        try (ActivityController<AlertPreference> screen = Robolectric.buildActivity(AlertPreference.class).setup()) {
            CompoundButton led = screen.get().findViewById(R.id.switch_alert_preference);
            // Enabled and checked together show that the switch took the headset's LED state
            // before the click turns it off.
            assertTrue(settle(() -> led.isEnabled() && led.isChecked()));
            led.performClick();
            assertTrue(Host.runUntil(() -> !connected.headset.ledOn));
            // The default true in the read makes this fail unless the click also saved "ledonoff"
            // as false.
            assertFalse(iXchangeApplication.sharedPref.readValue("ledonoff", true));
        }
    }

    @Test
    public void soundSwitchesFollowAndSetTheHeadsetControls() {
        // Only control 1 is on, and the test expects it to drive the 3D switch: 3D starts checked,
        // bass unchecked.
        connected.headset.controls[1] = true;
        try (ActivityController<BassBooster> screen = Robolectric.buildActivity(BassBooster.class).setup()) {
            CompoundButton threeD = screen.get().findViewById(R.id.switch_3d);
            CompoundButton bass = screen.get().findViewById(R.id.switch_bass_booster);
            CompoundButton presets = screen.get().findViewById(R.id.switch_equalizer);
            assertTrue(settle(() -> threeD.isEnabled() && bass.isEnabled() && presets.isEnabled()));
            assertTrue(threeD.isChecked());
            assertFalse(bass.isChecked());

            bass.performClick();
            presets.performClick();
            // The test expects the bass and preset clicks to turn on controls 2 and 3.
            assertTrue(Host.runUntil(() -> connected.headset.controls[2] && connected.headset.controls[3]));
        }
    }

    @Test
    public void equalizerSendsThePresetTheMovedBandAndThePause() {
        // Band 2's gain is 5; the test expects it to show as progress 17 and progress 9 below to
        // be sent as gain -3, both an offset of 12.
        connected.headset.bandGains[1] = 5;
        try (ActivityController<Equalizer> screen = Robolectric.buildActivity(Equalizer.class).setup()) {
            SeekBar band = screen.get().findViewById(R.id.seekbar_2).findViewById(R.id.sb_slider);
            assertTrue(settle(() -> band.isEnabled() && band.getProgress() == 17));

            ListView presets = screen.get().findViewById(R.id.bandsList);
            shadowOf(presets).performItemClick(2);
            band.setProgress(9);
            // setProgress alone does not fire the stop-tracking callback, so it is called by hand;
            // the test expects the gain to be sent from there.
            shadowOf(band).getOnSeekBarChangeListener().onStopTrackingTouch(band);

            assertTrue(Host.runUntil(() -> connected.headset.preset == 2 && connected.headset.bandGains[1] == -3));
            // The default 6 differs from the expected 2, so this fails unless the preset choice
            // was saved.
            assertEquals(2, iXchangeApplication.sharedPref.readValue("LAST_EQ_INDX", 6));

            // Music plays, so the remote control's first play/pause pauses it.
            screen.get().findViewById(R.id.iv_equalizer_vc).performClick();
            // After the icon click the remote-control dialog is the latest dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_pause_play).performClick();
            assertTrue(Host.runUntil(() -> connected.headset.lastRemoteControl == 70));
        }
    }

    @Test
    public void batteryCapacityRaisesTheLowAndTheFullAlerts() {
        // With the low alert on at 70 %, the 66 % reading lies below the threshold, so this screen
        // is expected to show the low-battery dialog.
        iXchangeApplication.sharedPref.writeValue("switch_low", true);
        iXchangeApplication.sharedPref.writeValue("low_value", 70);
        try (ActivityController<BatteryCapacity> screen = Robolectric.buildActivity(BatteryCapacity.class).setup()) {
            // The text and the dialog are polled together, so neither is checked before the
            // reading arrives.
            assertTrue(Host.runUntil(() -> "66 %".equals(((TextView) screen.get().findViewById(R.id.tv_battery_capacity)).getText().toString())
                    && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            TextView body = ShadowDialog.getLatestDialog().findViewById(R.id.tv_body_dailog);
            assertEquals(Host.app().getString(R.string.low_battery_message), body.getText().toString());
        }
        // The service posts the low battery notification with the next reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // 190 is the id the test expects for the low-battery notification.
        assertTrue(Host.runUntil(() -> shadowOf(notifications).getNotification(190) != null));

        // Low alert off, full alert on at 50 %, below the 66 % reading, so the second screen is
        // expected to show the full-battery dialog instead.
        iXchangeApplication.sharedPref.writeValue("switch_low", false);
        iXchangeApplication.sharedPref.writeValue("switch_high", true);
        iXchangeApplication.sharedPref.writeValue("high_value", 50);
        try (ActivityController<BatteryCapacity> screen = Robolectric.buildActivity(BatteryCapacity.class).setup()) {
            assertTrue(Host.runUntil(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The latest dialog may be null, or lack the body view, while the screen starts,
                // so both are checked before the text is read.
                TextView body = dialog == null ? null : dialog.findViewById(R.id.tv_body_dailog);
                return body != null && Host.app().getString(R.string.full_battery).equals(body.getText().toString());
            }));
        }
    }

    @Test
    public void batteryCapacityWithoutAServerTableUsesItsOwnAndAlertsAgainAfterBack() {
        // The server has no battery table for this model.
        Host.app().getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE).edit()
                .putString("CurrentDeviceName", "X9").commit();
        iXchangeApplication.sharedPref.writeValue("switch_low", true);
        iXchangeApplication.sharedPref.writeValue("low_value", 70);
        try (ActivityController<BatteryCapacity> screen = Robolectric.buildActivity(BatteryCapacity.class).setup()) {
            ProgressBar music = screen.get().findViewById(R.id.music_time_progress);
            assertTrue(Host.runUntil(() -> music.getProgress() == 278 && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog alert = ShadowDialog.getLatestDialog();
            // Cancelling stands for dismissing the alert; after five simulated seconds a different
            // dialog object must be showing, so the alert is raised again.
            alert.cancel();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != alert && ShadowDialog.getLatestDialog().isShowing()));
        }
    }

    @Test
    public void voicePromptsFollowAndSetTheHeadset() {
        // Language 3 is set on the headset before the screen opens, so the fourth row's radio must
        // be checked.
        connected.headset.voicePromptLanguage = 3;
        try (ActivityController<VoicePrompt> screen = Robolectric.buildActivity(VoicePrompt.class).setup()) {
            CompoundButton prompts = screen.get().findViewById(R.id.switch_audio_prompt);
            ListView languages = screen.get().findViewById(R.id.listView);
            assertTrue(settle(() -> prompts.isEnabled() && prompts.isChecked()));
            // The ListView has no child views in the test until populateItems lays them out, so
            // getChildAt would return null without it.
            shadowOf(languages).populateItems();
            assertTrue(((RadioButton) languages.getChildAt(3).findViewById(R.id.radioButton)).isChecked());

            shadowOf(languages).performItemClick(1);
            prompts.performClick();
            // Both the language pick and the switch tap must reach the headset.
            assertTrue(Host.runUntil(() -> connected.headset.voicePromptLanguage == 1 && !connected.headset.voicePromptOn));
        }
    }

    @Test
    public void findHeadsetStartsAndStopsTheAlert() {
        // The LED starts off, so ledOn turning true shows that starting the alert also lit it.
        connected.headset.ledOn = false;
        try (ActivityController<SearchingHeadset> screen = Robolectric.buildActivity(SearchingHeadset.class).setup()) {
            TextView button = screen.get().findViewById(R.id.btn_stop_scan);
            // The result is ignored; the call only runs one simulated second so the screen's
            // delayed requests go out before the click.
            settle(() -> true);
            button.performClick();
            assertTrue(Host.runUntil(() -> connected.headset.alertOn && connected.headset.ledOn));
            // The button text swaps between the stop and start labels with each tap.
            assertEquals(Host.app().getString(R.string.tap_to_stop), button.getText().toString());

            button.performClick();
            assertTrue(Host.runUntil(() -> !connected.headset.alertOn));
            assertEquals(Host.app().getString(R.string.tap_to_start), button.getText().toString());
        }
    }

    @Test
    public void leavingFindHeadsetBeforeTheLinkIsBoundIsSafe() {
        // The test passes if this whole lifecycle, run without idling the looper in between,
        // throws nothing.
        Robolectric.buildActivity(SearchingHeadset.class).create().start().resume().pause().stop().destroy();
    }

    @Test
    public void findPhoneFromTheHeadsetRingsThePhone() {
        // The test expects this headset event to make the app post notification 291.
        connected.headset.emitEvent(11, 0x40, 0xD8);
        NotificationManager notifications = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.runUntil(() -> shadowOf(notifications).getNotification(291) != null));
    }

    @Test
    public void neverForgetSettingsAreKept() {
        try (ActivityController<NeverForgetSettings> screen = Robolectric.buildActivity(NeverForgetSettings.class).setup()) {
            screen.get().findViewById(R.id.switch_never_forget_alert).performClick();
            // The default false makes this fail unless the click saved the switch at once.
            assertTrue(iXchangeApplication.sharedPref.readValue("NeverMissAlert", false));

            SeekBar distance = screen.get().findViewById(R.id.seekbar_distance);
            distance.setProgress(40);
            shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);
            // Progress 40 is saved as AlertDistance 40 and labelled "Far"; the default 20 differs,
            // so a missing write fails.
            assertEquals(40, iXchangeApplication.sharedPref.readValue("AlertDistance", 20));
            assertEquals("Far", ((TextView) screen.get().findViewById(R.id.tv_distance)).getText().toString());
        }
    }
}
