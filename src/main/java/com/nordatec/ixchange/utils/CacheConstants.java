/*
 * Holds string key constants, one of them a store name, plus two integer defaults of 15 for the
 * compass timeout and auto-on duration.
 */
package com.nordatec.ixchange.utils;

public class CacheConstants {
    /**
     * Only the three compass key strings are final; every other field here, including both integer
     * defaults, is mutable static state that any class can reassign at runtime.
     */
    public static String SP_Name="DRONE_SP_NAME";
    public static String TODAY_DATE="today_date";
    public static String TODAY_BASESTEP="today_basestep";
    public static String TODAY_STEP="today_step";
    public static String HOT_KEY = "hot_key";
    public static String HOT_KEY_ENABLE = "hot_key_enable";
    public static String IS_SYNC_TIME = "is_sync_time";
    public static String IS_24_HOUR_FORMAT = "is_24_hour_format";
    /**
     * Callers read and write by the string value, not the field name, so renaming a field keeps
     * the key while editing the quoted text makes it a different key.
     */
    public static String SYNC_TIME = "synce_time";

    public static String HOME_CITY_ID = "home_city_ic";
    public static String TODAY_RESET = "today_reset";
    public static String LAST_CONNECTED_TIMESTAMP = "last_connected_timestamp";
    public static String LAST_BIG_SYNC_TIMESTAMP = "last_big_sync_timestamp";
    //goal
    public static String MUST_SYNC_STEPS = "must_sync_steps";
    public static String IS_FIRST = "is_first";
    public static String GOAL_STEP = "goal_step";


    // compass control
    public static final String ENABLE_COMPASS = "enable_compass";
    public static final String COMPASS_SCREEN_TIMEOUT = "compass_screen_timeout";
    public static int COMPASS_SCREEN_TIMEOUT_DEFAULT = 15;
    public static final String COMPASS_AUTO_ON_DURATION = "compass_auto_on_duration";
    public static int COMPASS_AUTO_ON_DURATION_DEFAULT = 15;
}
