/*
 * Gson model holding one msg string from a JSON response; null if the key is absent.
 */
package com.nordatec.ixchange.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }




}
