/*
 * Describes a primary GATT service with a fixed UUID whose single characteristic can be read and
 * written and starts at {0x02}.
 */
package com.nordatec.ixchange.provider;

import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import java.util.Collections;
import java.util.List;

public class PMServerLinkLossService implements MEDServerGattService {

    private final ParcelUuid uuid;

    private final List<MEDServerGattCharacteristic> characteristics;

    public PMServerLinkLossService() {
        uuid = ParcelUuid.fromString("00001803-0000-1000-8000-00805F9B34FB");
        MEDServerGattCharacteristic characteristic = new PMServerLinklossCharacteristic();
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
        return BluetoothGattService.SERVICE_TYPE_PRIMARY;
    }

}
