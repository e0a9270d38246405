/*
 * Connects to the headset over BLE GATT. On connection the callback discovers services, publishes
 * them as messages 2 and 5, and enables notifications of the GAIA response characteristic before
 * reporting GAIA ready. Packets are sent by writing the command characteristic, and each
 * notification of the response characteristic is handed on as one GAIA packet. The Immediate Alert
 * level is written without response when the headset offers that service.
 */
package com.nordatec.ixchange.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.nordatec.ixchange.models.gatt.GATTServices;

import java.util.UUID;

/**
 * The link to the headset over BLE: GAIA packets are written to the command characteristic of the
 * headset's GAIA service and come back as notifications of its response characteristic.
 */
public class GAIAGATTBLEService extends BluetoothService {
    static final UUID GAIA_SERVICE = UUID.fromString("6b3a1e52-90c4-4d7e-8f0b-2a9d5c31e800");
    static final UUID GAIA_COMMAND = UUID.fromString("6b3a1e52-90c4-4d7e-8f0b-2a9d5c31e801");
    static final UUID GAIA_RESPONSE = UUID.fromString("6b3a1e52-90c4-4d7e-8f0b-2a9d5c31e802");
    /**
     * The standard Immediate Alert service and its Alert Level characteristic.
     */
    static final UUID IMMEDIATE_ALERT_SERVICE = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");
    static final UUID ALERT_LEVEL = UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb");

    private final IBinder mBinder = new LocalBinder();
    private BluetoothGatt mGatt;

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // newState is passed through unchanged, so messages carry BluetoothProfile states as
            // on the BR/EDR link.
            setConnectionState(newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Characteristics are unknown until discovery finishes, so writes fail until
                // onServicesDiscovered has run.
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            sendMessage(2, 0, new GATTServices(gatt.getServices()));
            // GATT ready is sent whether or not the GAIA service was found. GAIA ready follows
            // only when notifications of the response characteristic could be enabled.
            sendMessage(5, 0, null);
            BluetoothGattCharacteristic response = getCharacteristic(GAIA_SERVICE, GAIA_RESPONSE);
            if (response != null && gatt.setCharacteristicNotification(response, true)) {
                onGaiaReady();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (GAIA_RESPONSE.equals(characteristic.getUuid())) {
                // The characteristic's current value is taken as one whole packet; no reassembly
                // is done here.
                onPacketReceived(characteristic.getValue());
            }
        }
    };

    public class LocalBinder extends Binder {
        public GAIAGATTBLEService getService() {
            return GAIAGATTBLEService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        disconnectDevice();
        super.onDestroy();
    }

    @Override
    public int getTransport() {
        return 0;
    }

    @Override
    public boolean connectToDevice(String address) {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        mDevice = adapter.getRemoteDevice(address);
        setConnectionState(BluetoothProfile.STATE_CONNECTING);
        // autoConnect false asks for a direct connection attempt now.
        mGatt = mDevice.connectGatt(this, false, mCallback);
        // False when connectGatt returns null; true only means the attempt started, and the
        // outcome arrives in onConnectionStateChange.
        return mGatt != null;
    }

    @Override
    public void disconnectDevice() {
        if (mGatt != null) {
            // close releases the client without waiting for a disconnect callback, so the state is
            // set here.
            mGatt.close();
            mGatt = null;
        }
        setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID service, UUID characteristic) {
        BluetoothGattService gattService = mGatt == null ? null : mGatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(characteristic);
    }

    @Override
    boolean write(byte[] packet) {
        BluetoothGattCharacteristic command = getCharacteristic(GAIA_SERVICE, GAIA_COMMAND);
        // False when the characteristic is absent, as before discovery or after disconnect, or
        // when setValue or the write request fails. True means the stack accepted the write, not
        // that it arrived.
        return command != null && command.setValue(packet) && mGatt.writeCharacteristic(command);
    }

    @Override
    public void sendImmediateAlertLevel(int level) {
        BluetoothGattCharacteristic alert = getCharacteristic(IMMEDIATE_ALERT_SERVICE, ALERT_LEVEL);
        if (alert != null && alert.setValue(new byte[]{(byte) level})) {
            // A no-response write brings no confirmation, and the result of writeCharacteristic is
            // not checked.
            alert.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mGatt.writeCharacteristic(alert);
        }
    }
}
