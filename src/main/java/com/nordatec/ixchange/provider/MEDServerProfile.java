/*
 * Supplies the list of GATT services a server profile publishes.
 */
package com.nordatec.ixchange.provider;

import java.util.List;

public interface MEDServerProfile {
    public List<MEDServerGattService> getServices();
}
