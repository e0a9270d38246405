package com.nordatec.ixchange.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.nordatec.ixchange.standin.Headset;
import com.nordatec.ixchange.standin.ProductServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What Android and the outside world do for the app under Robolectric: the server stand-in,
 * Bluetooth on with a bonded headset stand-in, the manifest's permissions granted, the app's
 * sounds playable, and a service created when it is bound.
 */
public final class Host {
    private static ProductServer server;

    private Host() {
    }

    /** Starts the server stand-in, once, and points the app's server setting at it. */
    public static ProductServer server() throws IOException {
        if (server == null) {
            server = new ProductServer(Paths.get("stubs", "server").toAbsolutePath()).start();
            System.setProperty("ixchange.server", server.getUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Turns Bluetooth on with the headset stand-in bonded and connected, playing music, grants the
     * app's permissions, and lets the media player play the app's alarm sound.
     */
    public static void setUp(Headset headset) throws PackageManager.NameNotFoundException {
        Uri alarm = Uri.parse("android.resource://" + app().getPackageName() + "/raw/alarm_beep");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), alarm), new ShadowMediaPlayer.MediaInfo(600, 0));
        ShadowHeadsetDevice.add(headset);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(headset.address);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setBluetoothA2dpOn(true);
        shadowOf(audio).setIsMusicActive(true);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app()).grantPermissions(info.requestedPermissions);
    }

    /** Creates the service, as Android does for the first bind, and hands its binder to each bind. */
    public static <T extends Service> T serveBinds(Class<T> serviceClass) {
        T service = Robolectric.buildService(serviceClass).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), serviceClass),
                new ComponentName(app(), serviceClass), service.onBind(null));
        return service;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
