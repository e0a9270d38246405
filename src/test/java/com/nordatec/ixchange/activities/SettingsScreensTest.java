/*
 * Covers the settings area against the connected headset: the rows that open screens, the About
 * versions, a reset, and the firmware and app update flows against the test server. The firmware
 * test uses two screen instances: the first checks, accepts and downloads, then starts the screen
 * again with a restart extra; the second is built from that intent, confirms the upgrade and waits
 * for the completion dialog. nextDialog tells dialogs apart by identity, so each wait passes only
 * once a different dialog is the latest.
 */
package com.nordatec.ixchange.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nordatec.ixchange.Connected;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;

import java.io.IOException;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class SettingsScreensTest {
    @Rule
    public final Connected connected = new Connected();

    private static String message(Dialog dialog) {
        // Reads the standard message view of an alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for a new alert dialog and returns it. */
    private static AlertDialog nextDialog(Dialog previous) {
        // Identity with the previous dialog marks a new one, and the type check skips dialogs that
        // are not alerts.
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndAboutShowsTheVersions() {
        try (ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup()) {
            int[] rows = {R.id.layout_notification, R.id.layout_language, R.id.layout_reset, R.id.layout_update_center, R.id.layoutAbout};
            Class<?>[] screens = {Notifications.class, Language.class, Reset.class, UpdateCenter.class, About.class};
            for (int i = 0; i < rows.length; i++) {
                settings.get().findViewById(rows[i]).performClick();
                // The binder's click listener takes the next click once the main looper has run.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(screens[i].getName(), shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
        try (ActivityController<About> about = Robolectric.buildActivity(About.class).setup()) {
            assertEquals("App version 1.0", ((TextView) about.get().findViewById(R.id.tv_version)).getText().toString());
            // Firmware version 1 is the value the Connected rule waited for.
            assertEquals("Firmware version 1", ((TextView) about.get().findViewById(R.id.tv_version_firmware)).getText().toString());
        }
    }

    @Test
    public void resetResetsTheHeadset() {
        try (ActivityController<Reset> reset = Robolectric.buildActivity(Reset.class).setup()) {
            reset.get().findViewById(R.id.btn_reset).performClick();
            // Exactly one reset is expected, so a repeated command also fails.
            assertTrue(Host.runUntil(() -> connected.headset.resets == 1));
        }
    }

    @Test
    public void firmwareIsCheckedDownloadedAndUpgradedToTheNewVersion() {
        Intent restart;
        try (ActivityController<FirmwareUpgrade> check = Robolectric.buildActivity(FirmwareUpgrade.class).setup()) {
            check.get().findViewById(R.id.btn_check_firmware).performClick();
            // The latest dialog before the click is passed in, so only a dialog opened by the
            // check counts.
            AlertDialog offer = nextDialog(ShadowDialog.getLatestDialog());
            // The offer names v2, the version the headset reports after the upgrade below.
            assertTrue(message(offer).contains("v2"));
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // peek leaves the intent in the queue so the next line can take it.
            assertTrue(Host.runUntil(() -> shadowOf(check.get()).peekNextStartedActivity() != null));
            restart = shadowOf(check.get()).getNextStartedActivity();
            // The intent carries "restart" set to "firmware", and the second screen is built from
            // this intent.
            assertEquals("firmware", restart.getStringExtra("restart"));
        }
        // Kept so the next wait passes only on a dialog the new screen opens, not on this old one.
        Dialog offer = ShadowDialog.getLatestDialog();
        try (ActivityController<FirmwareUpgrade> upgrade = Robolectric.buildActivity(FirmwareUpgrade.class, restart).setup()) {
            AlertDialog start = nextDialog(offer);
            start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The progress dialog shows first, then the completion.
            String complete = Host.app().getString(R.string.alert_upgrade_complete_message);
            assertTrue(Host.runUntil(() -> {
                Dialog latest = ShadowDialog.getLatestDialog();
                // A dialog without a message view is skipped rather than read.
                return latest.findViewById(android.R.id.message) != null && complete.equals(message(latest));
            }));
            AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
            // The headset now reports version 2, the one offered.
            assertEquals(2, connected.headset.firmwareVersion);

            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the confirm, the app's firmware version is polled until it reads 2.
            assertTrue(Host.runUntil(() -> iXchangeApplication.firmwareVersion == 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // One simulated second gives the screen time to finish itself after the confirm.
            assertTrue(upgrade.get().isFinishing());
        }
    }

    @Test
    public void aFirmwareDownloadThatTheServerRefusesFailsAndKeepsNothing() throws IOException {
        try (ActivityController<FirmwareUpgrade> screen = Robolectric.buildActivity(FirmwareUpgrade.class).setup()) {
            TextView message = screen.get().findViewById(R.id.txt_update_message);
            // downloadFile is called by reflection with a URL the server has no file for, so its
            // name and two String parameters must match the screen's method.
            ReflectionHelpers.callInstanceMethod(screen.get(), "downloadFile",
                    ClassParameter.from(String.class, Host.server().getUrl() + "fw/none.bin"),
                    ClassParameter.from(String.class, "firmware.bin"));
            String failed = Host.app().getString(R.string.firmware_download_error_message);
            assertTrue(Host.runUntil(() -> failed.equals(message.getText().toString())));
            // A failed download must start no restart intent.
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
        }
    }

    @Test
    public void appUpdateCheckOffersTheServersNewerVersion() {
        try (ActivityController<FirmwareUpgrade> check = Robolectric.buildActivity(FirmwareUpgrade.class).setup()) {
            check.get().findViewById(R.id.btn_check_software).performClick();
            AlertDialog offer = nextDialog(ShadowDialog.getLatestDialog());
            // The whole message is compared: the first text, " v1.1, " and then the second text.
            assertEquals(Host.app().getString(R.string.upgrade_version_message) + " v1.1, "
                    + Host.app().getString(R.string.upgrade_app_message), message(offer));
        }
    }
}
