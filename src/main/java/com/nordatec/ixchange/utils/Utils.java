package com.nordatec.ixchange.utils;

/**
 * Conversions shown to the user.
 */
public class Utils {

    /**
     * The battery charge in percent, 0 to 100, of a voltage in mV, linear between
     * Consts.BATTERY_LEVEL_MIN and Consts.BATTERY_LEVEL_MAX.
     */
    public static int getBatteryPercent(int millivolts) {
        int percent = (millivolts - Consts.BATTERY_LEVEL_MIN) * 100 / (Consts.BATTERY_LEVEL_MAX - Consts.BATTERY_LEVEL_MIN);
        return Math.max(0, Math.min(100, percent));
    }

    public static String getIntToHexadecimal(int value) {
        return String.format("0x%02X", value);
    }
}
