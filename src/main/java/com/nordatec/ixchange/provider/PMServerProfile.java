/*
 * Lists the services GattServerProvider publishes, immediate alert first and then link loss, added
 * in that order.
 */
package com.nordatec.ixchange.provider;

import java.util.Arrays;
import java.util.List;

public class PMServerProfile implements MEDServerProfile {

    private final List<MEDServerGattService> services;

    public PMServerProfile() {
        services = Arrays.asList(new PMServerImmediateAlertService(),
                new PMServerLinkLossService());
    }

    @Override
    public List<MEDServerGattService> getServices() {
        return services;
    }

}
