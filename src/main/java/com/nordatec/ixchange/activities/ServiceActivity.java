package com.nordatec.ixchange.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.services.BluetoothService;
import com.nordatec.ixchange.services.GAIABREDRService;
import com.nordatec.ixchange.services.GAIAGATTBLEService;

/**
 * Base of the screens that talk to the headset: binds the Bluetooth service of the stored
 * transport, as MyTestService does, and hands each of its messages to handleMessageFromService.
 */
public abstract class ServiceActivity extends BluetoothActivity {
    protected BluetoothService mService;
    private int mTransport = -1;
    private boolean mBound;
    private final Handler mHandler = new ActivityHandler();

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = service instanceof GAIABREDRService.LocalBinder
                    ? ((GAIABREDRService.LocalBinder) service).getService()
                    : ((GAIAGATTBLEService.LocalBinder) service).getService();
            mService.addHandler(mHandler);
            if (mService.getDevice() == null) {
                mService.connectToDevice(iXchangeApplication.sharedPref.readValue("Device Bluetooth address", ""));
            }
            ServiceActivity.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nothing to tell once the screen has let the service go.
            if (mService == null) {
                return;
            }
            // The hook runs first: subclasses may still use mService in it.
            ServiceActivity.this.onServiceDisconnected();
            mService = null;
        }
    };

    @Override
    public void onBluetoothEnabled() {
        super.onBluetoothEnabled();
        if (mService != null) {
            mService.addHandler(mHandler);
        } else if (!mBound) {
            mBound = bindBluetoothService();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A hidden screen takes no messages; it gets them again when it resumes.
        if (mService != null) {
            mService.removeHandler(mHandler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mService != null) {
            mService.removeHandler(mHandler);
        }
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        mService = null;
    }

    /**
     * Binds nothing while the stored address is invalid or the transport is neither 0 (BLE) nor 1
     * (BR/EDR).
     */
    private boolean bindBluetoothService() {
        String address = iXchangeApplication.sharedPref.readValue("Device Bluetooth address", "");
        int transport = iXchangeApplication.sharedPref.readValue("Transport type", -1);
        if (!BluetoothAdapter.checkBluetoothAddress(address) || (transport != 0 && transport != 1)) {
            return false;
        }
        mTransport = transport;
        Intent intent = new Intent(this, transport == 0 ? GAIAGATTBLEService.class : GAIABREDRService.class);
        intent.putExtra("Device Bluetooth address", address);
        return bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /** The transport of the bound service: 0 BLE, 1 BR/EDR, -1 none. */
    protected int getTransport() {
        return mService != null ? mService.getTransport() : mTransport;
    }

    protected abstract void handleMessageFromService(Message msg);

    protected abstract void onServiceConnected();

    protected abstract void onServiceDisconnected();

    private class ActivityHandler extends Handler {
        ActivityHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            handleMessageFromService(msg);
        }
    }
}
