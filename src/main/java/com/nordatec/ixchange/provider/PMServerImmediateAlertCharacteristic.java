/*
 * Describes a write-only characteristic whose writes need no response and which starts without a
 * value.
 */
package com.nordatec.ixchange.provider;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ParcelUuid;

public class PMServerImmediateAlertCharacteristic implements MEDServerGattCharacteristic {

    @Override
    public ParcelUuid getUUID() {
        return ParcelUuid.fromString("00002A06-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public int getPermission() {
        return BluetoothGattCharacteristic.PERMISSION_WRITE;
    }

    @Override
    public int getProperty() {
        return BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    }

    @Override
    public byte[] getValue() {
        // Null makes GattServerProvider skip setValue, so the characteristic is added with no
        // initial value.
        return null;
    }
}
