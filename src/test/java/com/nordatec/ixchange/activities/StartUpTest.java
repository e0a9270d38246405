/*
 * Drives the app's startup screens under Robolectric: the splash with its privacy policy, product
 * request and advert, automatic and manual pairing, the Bluetooth-enable prompt on
 * AlertPreference, and the main screen's connection status. Each test builds one activity, then
 * advances the main looper by fixed durations or polls with Host.runUntil. It then checks shared
 * preferences, the application's static product list, toasts and the intents the activity started.
 * Host prepares the server and the X1 headset before every test, and most assertions on model X1
 * and its address depend on that setup.
 */
package com.nordatec.ixchange.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.launcher.ShadowHeadsetDevice;
import com.nordatec.ixchange.services.GAIABREDRService;
import com.nordatec.ixchange.services.MyTestService;
import com.nordatec.ixchange.services.NetworkService;
import com.nordatec.ixchange.standin.Headset;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Installs ShadowHeadsetDevice for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class StartUpTest {
    /**
     * The headset every test uses; its name X1 and its address are what the pairing tests expect
     * to find stored.
     */
    private final Headset headset = new Headset("X1", "E4:4C:C7:70:00:02");

    @Before
    public void setUp() throws Exception {
        // Runs before each test in this order: Host.server() first, then Host.setUp with this
        // headset.
        Host.server();
        Host.setUp(headset);
    }

    private static Intent nextScreen(ActivityController<?> controller) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // started activity or null; tests use null to mean nothing was opened.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares the class name of the started component; a null intent fails here with a
        // NullPointerException instead of an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstStartAcceptsThePolicyFetchesTheProductsShowsTheAdvertAndMovesOnToPairing() {
        try (ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup()) {
            // One second of looper time lets the splash reach the point where the accept button is
            // there to click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            splash.get().findViewById(R.id.btn_accept).performClick();
            assertTrue(iXchangeApplication.sharedPref.readValue("IS_PRIVACY_POLICIES_ACCEPTED", false));

            View advert = splash.get().findViewById(R.id.tv_read_more);
            // runUntil returns whether the condition came true, so the advert becoming visible is
            // what shows the product request has finished.
            assertTrue(Host.runUntil(() -> advert.getVisibility() == View.VISIBLE));
            assertEquals("X1", iXchangeApplication.products.get(0).getProduct_model());
            // Three more seconds of looper time after the advert are what the splash needs before
            // it starts pairing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertOpens(AutoPairingActivity.class, nextScreen(splash));
        }
    }

    @Test
    public void withoutNetworkItMovesOnWithoutTheProducts() {
        iXchangeApplication.sharedPref.writeValue("IS_PRIVACY_POLICIES_ACCEPTED", true);
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try (ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup()) {
            // The network error toast is checked straight after setup, before any looper time
            // passes.
            assertEquals(Host.app().getString(R.string.splash_network_error), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // peekNextStartedActivity leaves the intent queued, so either outcome ends the wait
            // and nextScreen below still finds the pairing intent.
            assertTrue(Host.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
                    || splash.get().findViewById(R.id.tv_read_more).getVisibility() == View.VISIBLE));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertOpens(AutoPairingActivity.class, nextScreen(splash));
            // Without a network the product list stays empty, yet pairing still opens.
            assertTrue(iXchangeApplication.products.isEmpty());
        }
    }

    @Test
    public void leavingTheSplashEarlyNeitherFailsNorOpensPairingLater() {
        // Sent to the background before the privacy policy shows.
        try (ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup()) {
            // Pausing, saving state and stopping before the one second the first test waits models
            // leaving before the policy appears; this block only checks that nothing throws.
            splash.pause().saveInstanceState(new Bundle()).stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Back while the advert shows.
        iXchangeApplication.sharedPref.writeValue("IS_PRIVACY_POLICIES_ACCEPTED", true);
        // Not in a try block, so the controller can be destroyed explicitly below while the advert
        // is visible.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        View advert = splash.get().findViewById(R.id.tv_read_more);
        assertTrue(Host.runUntil(() -> advert.getVisibility() == View.VISIBLE));
        splash.pause().stop().destroy();
        // Four seconds exceed the three the first test waits after the advert, so any delayed
        // start still pending would have queued an intent by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextScreen(splash));
    }

    @Test
    public void aFailedProductRequestStillMovesOnToPairing() throws IOException {
        iXchangeApplication.sharedPref.writeValue("IS_PRIVACY_POLICIES_ACCEPTED", true);
        // Saved so the finally block can restore it for later tests.
        String server = System.getProperty("ixchange.server");
        // A server that can't be reached: a port that was just let go.
        int port;
        // Port 0 makes the system pick a free port; closing the socket at once leaves nothing
        // listening there, so a connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("ixchange.server", "http://127.0.0.1:" + port + "/");
        // Clearing the static instance makes NetworkService get built again and read the new
        // address; the finally block clears it again so the next user rebuilds with the restored
        // one.
        ReflectionHelpers.setStaticField(NetworkService.class, "instance", null);
        try (ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup()) {
            // Waits for any started activity, because a failed request leaves no advert to wait
            // for.
            assertTrue(Host.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
            assertOpens(AutoPairingActivity.class, nextScreen(splash));
        } finally {
            System.setProperty("ixchange.server", server);
            ReflectionHelpers.setStaticField(NetworkService.class, "instance", null);
        }
    }

    @Test
    public void automaticPairingStoresTheConnectedHeadsetAndStartsTheService() {
        // setup alone completes pairing with the headset, so the stored values can be checked
        // without advancing the looper.
        try (ActivityController<AutoPairingActivity> pairing = Robolectric.buildActivity(AutoPairingActivity.class).setup()) {
            assertEquals(headset.address, iXchangeApplication.sharedPref.readValue("Device Bluetooth address", ""));
            assertEquals("X1", iXchangeApplication.sharedPref.readValue("CurrentDeviceName", ""));
            assertEquals(1, iXchangeApplication.sharedPref.readValue("Transport type", -1));
            // getNextStartedService removes and returns the first service started, which must be
            // MyTestService.
            assertEquals(MyTestService.class.getName(),
                    shadowOf(Host.app()).getNextStartedService().getComponent().getClassName());
            assertOpens(TestMainActivity.class, nextScreen(pairing));
        }
    }

    @Test
    public void aScanSkipsAHeadsetWithoutANameAndARefreshAfterItEndsScansAgain() {
        // Replaces the product list with an empty one before the scan.
        iXchangeApplication.products = new ArrayList<>();
        // Opened with the extra from=settings; setup then leaves discovery running, which the next
        // assertion checks.
        Intent newHeadset = new Intent(Host.app(), AutoPairingActivity.class).putExtra("from", "settings");
        try (ActivityController<AutoPairingActivity> pairing = Robolectric.buildActivity(AutoPairingActivity.class, newHeadset).setup()) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            assertTrue(adapter.isDiscovering());
            // Discovery reports a headset before its name is known.
            Host.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("E4:4C:C7:70:00:07")));
            shadowOf(Looper.getMainLooper()).idle();
            // The device at E4:4C:C7:70:00:07 was never given a name, so finding it must not open
            // any screen.
            assertNull(nextScreen(pairing));

            // Cancelling discovery and sending DISCOVERY_FINISHED lets the activity's receiver see
            // the scan end.
            adapter.cancelDiscovery();
            Host.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            shadowOf(Looper.getMainLooper()).idle();
            // A refresh after the scan has ended must start discovery again within three seconds
            // of looper time.
            pairing.get().onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(adapter.isDiscovering());
            // The restarted scan has still found no named headset, so no screen opens.
            assertNull(nextScreen(pairing));
        }
    }

    @Test
    public void aDeclinedBluetoothPromptIsNotShownAgainOnReturn() {
        // With the adapter off, AlertPreference asks to enable Bluetooth as soon as it starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        try (ActivityController<AlertPreference> screen = Robolectric.buildActivity(AlertPreference.class).setup()) {
            Intent prompt = nextScreen(screen);
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
            // Delivers RESULT_CANCELED for that request, as when the user declines.
            shadowOf(screen.get()).receiveResult(prompt, Activity.RESULT_CANCELED, null);
            // Pausing and resuming runs onResume again, where a second prompt would appear if the
            // refusal were not kept.
            screen.pause().resume();
            assertNull(nextScreen(screen));
        }
    }

    @Test
    public void manualPairingListsADiscoveredHeadsetAndConnectsTheChosenOne() {
        try (ActivityController<ManualPairingActivity> pairing = Robolectric.buildActivity(ManualPairingActivity.class).setup()) {
            // What the radio does when discovery finds the headset.
            Intent found = new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
                    .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE,
                            android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(headset.address));
            Host.app().sendBroadcast(found);
            shadowOf(Looper.getMainLooper()).idle();

            ListView list = pairing.get().findViewById(R.id.list_paired_devices);
            // Each list entry is the name, a newline, then the address.
            assertEquals("X1\n" + headset.address, list.getAdapter().getItem(0));
            shadowOf(list).performItemClick(0);
            // The item click picks the headset and the button then connects it.
            pairing.get().findViewById(R.id.btn_add_new_device).performClick();
            // The binder's click listener takes clicks again once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(headset.address, iXchangeApplication.sharedPref.readValue("Device Bluetooth address", ""));
            assertEquals(MyTestService.class.getName(),
                    shadowOf(Host.app()).getNextStartedService().getComponent().getClassName());
            assertOpens(TestMainActivity.class, nextScreen(pairing));
        }
    }

    @Test
    public void aStoredHeadsetThatIsNotThereShowsDisconnected() {
        // Written straight into GaiaControlPreferences with commit, so the stored headset X9 at
        // E4:4C:C7:70:00:09, not the fixture's address, is in place before the service and
        // activity start.
        Host.app().getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE).edit()
                .putString("Device Bluetooth address", "E4:4C:C7:70:00:09").putInt("Transport type", 1)
                .putString("CurrentDeviceName", "X9").commit();
        // Host.serveBinds gives back a GAIABREDRService that is shut down with onDestroy in the
        // finally block, after MyTestService is destroyed.
        GAIABREDRService link = Host.serveBinds(GAIABREDRService.class);
        // MyTestService is only created, not started, before the main screen opens.
        ServiceController<MyTestService> service = Robolectric.buildService(MyTestService.class).create();
        try (ActivityController<TestMainActivity> main = Robolectric.buildActivity(TestMainActivity.class).setup()) {
            TextView state = main.get().findViewById(R.id.tv_connection_status);
            // The status must settle on "Disconnected", since no headset answers at the stored
            // address.
            assertTrue(Host.runUntil(() -> "Disconnected".equals(state.getText().toString())));
        } finally {
            service.destroy();
            link.onDestroy();
        }
    }
}
