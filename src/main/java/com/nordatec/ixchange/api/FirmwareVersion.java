/*
 * Gson model for a firmware release: model, chip id, download url, an integer version, vm,
 * voiceprompts, a list of languages and pskey. Fields are filled from the JSON keys named in
 * @SerializedName, and each getter returns its field unchanged, or null or 0 when the key was
 * absent.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirmwareVersion {




    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("chipid")
    @Expose
    private String chipid;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * An integer here, unlike the float in SoftwareVersion and the string in Version.
     */
    @SerializedName("version")
    @Expose
    private int version;

    @SerializedName("vm")
    @Expose
    private String vm;

    @SerializedName("voiceprompts")
    @Expose
    private String voiceprompts;

    /**
     * C-style array declaration; it maps a JSON array of strings.
     */
    @SerializedName("language")
    @Expose
    private String language[];

    @SerializedName("pskey")
    @Expose
    private String pskey;

    public String getModel() {
        return model;
    }

    public String getChipid() {
        return chipid;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getVm() {
        return vm;
    }

    public String getVoiceprompts() {
        return voiceprompts;
    }

    public String[] getLanguage() {
        return language;
    }

    public String getPskey() {
        return pskey;
    }
}
