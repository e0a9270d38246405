package com.nordatec.ixchange.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver is to listen enabling or disabling of never forget feature
 */
public class EnableNeverForgetReceiver extends BroadcastReceiver {

    /**
     * Intent action for this broadcast; senders must use this exact string.
     */
    public static final String ENABLE_NEVER_FORGET = "com.ixchange.ENABLE_NEVER_FORGET";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
