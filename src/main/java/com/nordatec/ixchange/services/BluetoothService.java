package com.nordatec.ixchange.services;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.gaia.UpgradeGaiaManager;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.qualcomm.qti.libraries.vmupgrade.UpgradeError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The link to the headset, whatever its transport. Tells each added Handler what happens, as
 * msg.what: 0 connection state (Integer), 1 bond state (Integer), 2 GATT services, 3 one GAIA
 * packet (byte[]), 4 GAIA ready, 5 GATT ready, 6 GATT message, 7 upgrade message (arg1 as in
 * UpgradeGaiaManager), 8 state of the headset's audio link (Integer).
 */
public abstract class BluetoothService extends Service implements UpgradeGaiaManager.UpgradeGaiaManagerListener {
    private static final String TAG = "BluetoothService";

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    BluetoothDevice mDevice;
    private volatile int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    private volatile boolean mGaiaReady;
    private boolean mUpgradeEnabled;
    private boolean mDebugLogs;
    private UpgradeGaiaManager mUpgradeManager;

    public void addHandler(Handler handler) {
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    /** A Message goes to one target only, so each Handler gets its own. */
    void sendMessage(int what, int arg1, Object obj) {
        for (Handler handler : mHandlers) {
            handler.obtainMessage(what, arg1, 0, obj).sendToTarget();
        }
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    void setConnectionState(int state) {
        mConnectionState = state;
        if (state != BluetoothProfile.STATE_CONNECTED) {
            mGaiaReady = false;
        }
        sendMessage(0, 0, state);
    }

    public boolean isGaiaReady() {
        return mGaiaReady;
    }

    void onGaiaReady() {
        mGaiaReady = true;
        sendMessage(4, 0, null);
    }

    void onPacketReceived(final byte[] packet) {
        sendMessage(3, 0, packet);
        mMainHandler.post(() -> {
            if (mUpgradeManager != null) {
                mUpgradeManager.onReceiveGAIAPacket(packet);
            }
        });
    }

    /** 0 for BLE, 1 for BR/EDR. */
    public abstract int getTransport();

    public abstract boolean connectToDevice(String address);

    public boolean reconnectToDevice() {
        return mDevice != null && connectToDevice(mDevice.getAddress());
    }

    public abstract void disconnectDevice();

    /** Sends one whole packet, off the main thread; false when the link is down. */
    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
            return false;
        }
        if (mDebugLogs) {
            Log.d(TAG, "Sending " + GaiaUtils.getHexadecimalStringFromBytes(packet));
        }
        return write(packet);
    }

    abstract boolean write(byte[] packet);

    /** Neither link reports the RSSI itself: the GAIA managers ask the headset for it. */
    public boolean startRssiUpdates(boolean start) {
        return false;
    }

    /** Sets the headset's Immediate Alert level, 0 none or 2 high, where the link has GATT. */
    public void sendImmediateAlertLevel(int level) {
    }

    public void getFirmwareVersion() {
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.GetFirmwareVersion));
    }

    public void enableUpgrade(boolean enable) {
        mUpgradeEnabled = enable;
    }

    public void enableDebugLogs(boolean enable) {
        mDebugLogs = enable;
    }

    public void startUpgrade(File file) {
        mUpgradeManager = new UpgradeGaiaManager(this, getTransport());
        try {
            mUpgradeManager.start(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + file, e);
            onUpgradeMessage(3, new UpgradeError(UpgradeError.FILE_ERROR));
        }
    }

    public boolean isUpgrading() {
        return mUpgradeManager != null && mUpgradeManager.isUpgrading();
    }

    public int getResumePoint() {
        return mUpgradeManager == null ? 0 : mUpgradeManager.getStep();
    }

    public void sendConfirmation(int type, boolean accept) {
        if (mUpgradeManager != null) {
            mUpgradeManager.sendConfirmation(type, accept);
        }
    }

    public void abortUpgrade() {
        if (mUpgradeManager != null) {
            mUpgradeManager.abort();
        }
    }

    @Override
    public void onUpgradeMessage(int what, Object content) {
        if (mUpgradeEnabled) {
            sendMessage(7, what, content);
        }
    }
}
