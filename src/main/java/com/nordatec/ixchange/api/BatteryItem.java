/*
 * Gson model for one battery table entry pairing an integer time with an integer voltage; a
 * missing key leaves its value at 0.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatteryItem {
    @SerializedName("time")
    @Expose
    private int time;

    @SerializedName("voltage")
    @Expose
    private int voltage;


    public int getVoltage() {
        return voltage;
    }


    public int getTime() {
        return time;
    }




}
