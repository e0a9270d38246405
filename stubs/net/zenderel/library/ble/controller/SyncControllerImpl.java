package net.zenderel.library.ble.controller;

import android.content.Context;

/**
 * Small replacement for the vendor BLE sync library (not served by any registry): the controller
 * that the application creates, holding its context.
 */
public class SyncControllerImpl implements SyncController {
    private final Context context;

    public SyncControllerImpl(Context context) {
        this.context = context.getApplicationContext();
    }
}
