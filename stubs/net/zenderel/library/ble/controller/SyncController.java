package net.zenderel.library.ble.controller;

/**
 * Small replacement for the vendor BLE sync library (not served by any registry). The app only
 * creates a controller and calls none of its members.
 */
public interface SyncController {
}
