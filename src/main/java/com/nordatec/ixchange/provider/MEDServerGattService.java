/*
 * Describes a GATT service to publish: UUID, service type and its characteristics.
 */
package com.nordatec.ixchange.provider;

import android.os.ParcelUuid;

import java.util.List;

public interface MEDServerGattService {
    public ParcelUuid getUUID();
    public int getServiceType();
    public List<MEDServerGattCharacteristic> getCharacteristics();
}
