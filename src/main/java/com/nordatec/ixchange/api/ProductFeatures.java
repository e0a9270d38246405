/*
 * Holds one product entry as Gson parses it from the server's JSON, each field matched to its key
 * by SerializedName; the getters return the parsed values unchanged.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the server's list: its model name, pictures, and a flag per feature, where 1
 * shows the feature.
 */
public class ProductFeatures {
    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation; every field
     * here carries it, so such a parser reads them all.
     */
    @SerializedName("product_model")
    @Expose
    private String product_model;

    @SerializedName("pic")
    @Expose
    private String pic;

    @SerializedName("pic2")
    @Expose
    private String pic2;

    /**
     * A key missing from the JSON leaves its int at 0 and its String at null, so a missing flag
     * never reads as 1.
     */
    @SerializedName("alert_led")
    @Expose
    private int alert_led;

    @SerializedName("sound_preference")
    @Expose
    private int sound_preference;

    @SerializedName("never_forget_alert")
    @Expose
    private int never_forget_alert;

    @SerializedName("volume")
    @Expose
    private int volume;

    @SerializedName("voice_prompt")
    @Expose
    private int voice_prompt;

    @SerializedName("find_the_headset")
    @Expose
    private int find_the_headset;

    @SerializedName("find_the_phone")
    @Expose
    private int find_the_phone;

    @SerializedName("battery_capacity")
    @Expose
    private int battery_capacity;

    public String getProduct_model() {
        return product_model;
    }

    public String getPic() {
        return pic;
    }

    public String getPic2() {
        return pic2;
    }

    public int getAlert_led() {
        return alert_led;
    }

    public int getSound_preference() {
        return sound_preference;
    }

    public int getNever_forget_alert() {
        return never_forget_alert;
    }

    public int getVolume() {
        return volume;
    }

    public int getVoice_prompt() {
        return voice_prompt;
    }

    public int getFind_the_headset() {
        return find_the_headset;
    }

    public int getFind_the_phone() {
        return find_the_phone;
    }

    public int getBattery_capacity() {
        return battery_capacity;
    }
}
