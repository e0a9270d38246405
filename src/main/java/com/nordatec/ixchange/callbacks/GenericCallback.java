/*
 * Callback contract delivering an integer flag with a response string.
 */
package com.nordatec.ixchange.callbacks;

public interface GenericCallback {
    public void callbcak(int flag,String response);
}
