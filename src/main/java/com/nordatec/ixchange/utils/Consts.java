package com.nordatec.ixchange.utils;

/**
 * Values shared by the service and the screens.
 */
public class Consts {
    /** The battery voltages, in mV, of a full and an empty battery; the server sets them per model. */
    public static int BATTERY_LEVEL_MAX = 4150;
    public static int BATTERY_LEVEL_MIN = 3100;

    /** How long a screen waits, in ms, before it asks the headset for its settings. */
    public static int DelaySyncData = 500;
}
