/*
 * Base activity that keeps Bluetooth turned on while a subclass is in the foreground. onCreate
 * fetches the adapter and builds a BluetoothStateReceiver with this activity as its listener.
 * onResume registers that receiver for adapter state changes and onPause unregisters it. Each
 * resume and each disabled callback goes through checkEnableBt, which either opens the system
 * enable prompt or calls onBluetoothEnabled directly. The prompt's answer comes back through
 * onActivityResult, where a refusal is remembered so that later resumes stop asking until
 * Bluetooth is on again.
 */
package com.nordatec.ixchange.activities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nordatec.ixchange.receivers.BluetoothStateReceiver;

public abstract class BluetoothActivity extends PermissionsActivity implements BluetoothStateReceiver.BroadcastReceiverListener {

    static final boolean DEBUG = true;
    /**
     * Ties the enable prompt's result to its case in onActivityResult; results with any other
     * request code go to the parent class.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ENABLE = 101;

    private BroadcastReceiver mBluetoothStateReceiver;
    /**
     * Set when the user refused the enable prompt, and read in onResume so the prompt is not
     * reopened on every return to the screen.
     */
    private boolean enableDeclined;
    /**
     * Null when the device has no Bluetooth adapter; isBluetoothDisabled counts that as off.
     */
    BluetoothAdapter mBluetoothAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case REQUEST_CODE_BLUETOOTH_ENABLE:
                // Any other result is kept, so the resume that follows does not prompt again.
                enableDeclined = resultCode != Activity.RESULT_OK;
                if (resultCode == Activity.RESULT_OK) {
                    onBluetoothEnabled();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Not exported, so other apps cannot send to it. It must stay paired with the unregister
        // in onPause, because Android throws when a receiver that is not registered is
        // unregistered.
        ContextCompat.registerReceiver(this, mBluetoothStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Runs on every resume, so onBluetoothEnabled can fire many times and subclasses must
        // handle repeat calls. After the user declined the prompt it runs only once Bluetooth is
        // on.
        if (!enableDeclined || !isBluetoothDisabled()) checkEnableBt();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mBluetoothStateReceiver);
    }

    void displayLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    void displayLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    void displayShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // Returns true when there is no adapter or Bluetooth is turned off.
    private boolean isBluetoothDisabled() {
        return mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled();
    }

    @Override
    public void onBluetoothEnabled() {

    }

    @Override
    public void onBluetoothDisabled() {
        // Prompts again even after a refusal, because checkEnableBt does not read enableDeclined.
        checkEnableBt();
    }

    private void init(){
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mBluetoothStateReceiver = new BluetoothStateReceiver(this);
    }

    private void checkEnableBt() {
        // Example: with Bluetooth off, the system prompt opens and the flow continues in
        // onActivityResult; with Bluetooth on, onBluetoothEnabled runs at once.
        if (isBluetoothDisabled()) {
            Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(bluetoothIntent, REQUEST_CODE_BLUETOOTH_ENABLE);
        } else {
            onBluetoothEnabled();
        }
    }
}
