/*
 * Listens for adapter state broadcasts and calls its listener only on the fully on and fully off
 * states. The turning-on and turning-off states, and any other action, are ignored.
 */
package com.nordatec.ixchange.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the Bluetooth adapter turns on or off.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    private final BroadcastReceiverListener listener;

    public BluetoothStateReceiver(BroadcastReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither branch, so no callback fires.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            listener.onBluetoothEnabled();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            listener.onBluetoothDisabled();
        }
    }

    public interface BroadcastReceiverListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();
    }
}
