/*
 * Describes a characteristic that can be read and written, with writes answered, whose initial
 * value is the one byte 0x02.
 */
package com.nordatec.ixchange.provider;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ParcelUuid;

public class PMServerLinklossCharacteristic implements MEDServerGattCharacteristic {
    @Override
    public ParcelUuid getUUID() {
        return ParcelUuid.fromString("00002A06-0000-1000-8000-00805F9B34FB");
    }

    @Override
    public int getPermission() {
        return BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
    }

    @Override
    public int getProperty() {
        return BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
    }

    @Override
    public byte[] getValue() {
        // A new array is built on each call, so changing the returned bytes does not alter later
        // results.
        return new byte[] {0x02};
    }
}
