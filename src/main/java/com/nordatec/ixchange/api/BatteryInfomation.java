/*
 * Gson model for one device's battery data: a model name, three integer battery values and two
 * arrays of time and voltage pairs, one for calls and one for music. A key missing from the JSON
 * leaves its field at 0 or null, and the getters return the stored values and arrays themselves.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatteryInfomation {
    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("battery_capacity")
    @Expose
    private int battery_capacity;

    @SerializedName("battery_full")
    @Expose
    private int battery_full;

    @SerializedName("battery_low")
    @Expose
    private int battery_low;

    /**
     * Each entry is a BatteryItem pairing a time with a voltage.
     */
    @SerializedName("mapping_table_call")
    @Expose
    private BatteryItem[] mapping_table_call;

    @SerializedName("mapping_table_music")
    @Expose
    private BatteryItem[] mapping_table_music;

    public String getModel() {
        return model;
    }

    public int getBattery_capacity() {
        return battery_capacity;
    }

    public int getBattery_full() {
        return battery_full;
    }

    public int getBattery_low() {
        return battery_low;
    }

    public BatteryItem[] getMapping_table_call() {
        return mapping_table_call;
    }

    public BatteryItem[] getMapping_table_music() {
        return mapping_table_music;
    }


}
