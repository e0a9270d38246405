/*
 * Wraps one private preferences file with typed reads that fall back to the given default, and
 * writes for ints and booleans only.
 */
package com.nordatec.ixchange.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in the preferences file that the pairing screens also write directly.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        // The file name must match the one used by code that opens this file directly, or the
        // values end up in two files.
        preferences = context.getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE);
    }

    public String readValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int readValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean readValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void writeValue(String key, int value) {
        // apply() writes to disk in the background, while a read right after already sees the new
        // value.
        preferences.edit().putInt(key, value).apply();
    }

    public void writeValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
