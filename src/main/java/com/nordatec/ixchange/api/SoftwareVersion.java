package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a software release: a download url, a description and a float version number.
 */
public class SoftwareVersion {


    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The JSON key must keep this exact spelling for the field to be filled.
     */
    @SerializedName("describtion")
    @Expose
    private String describtion;

    @SerializedName("version")
    @Expose
    private float version;

    public String getUrl() {
        return url;
    }

    public float getVersion() {
        return version;
    }

    public String getDescribtion() {
        return describtion;
    }


}
