package com.nordatec.ixchange.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver is to listen to the connection state changed event
 */
public class RefreshConnectionStateReceiver extends BroadcastReceiver {

    /**
     * Intent action for this broadcast; senders must use this exact string.
     */
    public static final String REFRESH_CONNECTION_STATE = "com.ixchange.REFRESH_CONNECTION_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
