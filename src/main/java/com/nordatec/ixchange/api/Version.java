/*
 * Gson model holding one version value, read as a string rather than a number.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }


}
