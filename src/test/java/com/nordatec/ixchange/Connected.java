/*
 * Works as a JUnit rule: before each test it starts the test server, writes the saved-headset
 * entries, sets up headset X1, binds the link service and creates MyTestService, then waits until
 * the app holds the headset's battery reading and firmware version 1. after destroys the service
 * first and then the link.
 */
package com.nordatec.ixchange;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.launcher.Host;
import com.nordatec.ixchange.services.GAIABREDRService;
import com.nordatec.ixchange.services.MyTestService;
import com.nordatec.ixchange.standin.Headset;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * A paired headset stand-in X1, linked through MyTestService as after pairing, with its battery
 * level read; the server stand-in runs.
 */
public class Connected extends ExternalResource {
    public final Headset headset = new Headset("X1", "E4:4C:C7:70:00:03");
    public GAIABREDRService link;
    public ServiceController<MyTestService> service;

    @Override
    protected void before() throws Exception {
        Host.server();
        // Reset first, so the wait below cannot pass on a value left by an earlier test.
        iXchangeApplication.lastBatteryLevel = 0;
        // commit() writes synchronously, so the entries exist before the service is created two
        // lines below.
        Host.app().getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE).edit()
                .putString("Device Bluetooth address", headset.address).putInt("Transport type", 1)
                .putString("CurrentDeviceName", headset.name).commit();
        Host.setUp(headset);
        link = Host.serveBinds(GAIABREDRService.class);
        service = Robolectric.buildService(MyTestService.class).create();
        // The setup itself fails if the reading and version never arrive, before any test body
        // runs.
        assertTrue(Host.runUntil(() -> iXchangeApplication.lastBatteryLevel == headset.batteryMv && iXchangeApplication.firmwareVersion == 1));
    }

    @Override
    protected void after() {
        service.destroy();
        link.onDestroy();
    }
}
