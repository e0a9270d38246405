package com.nordatec.ixchange.models.gatt;

import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * The GATT services that the headset offers over BLE.
 */
public class GATTServices {
    public final List<BluetoothGattService> services;

    public GATTServices(List<BluetoothGattService> services) {
        this.services = services;
    }
}
