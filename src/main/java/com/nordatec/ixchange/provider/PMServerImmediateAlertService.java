/*
 * Describes a primary GATT service with one fixed UUID and a single write-only characteristic,
 * built once in the constructor.
 */
package com.nordatec.ixchange.provider;

import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import java.util.Collections;
import java.util.List;

public class PMServerImmediateAlertService implements MEDServerGattService {

    private final ParcelUuid uuid;

    private final List<MEDServerGattCharacteristic> characteristics;

    public PMServerImmediateAlertService() {
        uuid = ParcelUuid.fromString("00001802-0000-1000-8000-00805F9B34FB");
        MEDServerGattCharacteristic characteristic = new PMServerImmediateAlertCharacteristic();
        // singletonList gives a one-element list that cannot be modified, so callers cannot add or
        // remove characteristics.
        characteristics = Collections.singletonList(characteristic);
    }

    @Override
    public ParcelUuid getUUID() {
        return uuid;
    }

    @Override
    public List<MEDServerGattCharacteristic> getCharacteristics() {
        return characteristics;
    }

    @Override
    public int getServiceType() {
        // Primary, so the service is offered directly rather than only as an include of another
        // service.
        return BluetoothGattService.SERVICE_TYPE_PRIMARY;
    }

}
