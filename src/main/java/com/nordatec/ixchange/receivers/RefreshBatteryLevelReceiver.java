package com.nordatec.ixchange.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver is to listen to the battery level update event.
 */
public class RefreshBatteryLevelReceiver extends BroadcastReceiver {

    /**
     * Intent action for this broadcast; senders must use this exact string.
     */
    public static final String REFRESH_BATTERY_LEVEL = "com.ixchange.REFRESH_BATTERY_LEVEL";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
