/*
 * Describes a GATT characteristic to publish: UUID, permissions, properties and optional initial
 * value.
 */
package com.nordatec.ixchange.provider;

import android.os.ParcelUuid;

public interface MEDServerGattCharacteristic {
    public ParcelUuid getUUID();
    public int getPermission();
    public int getProperty();
    public byte[] getValue();
}
