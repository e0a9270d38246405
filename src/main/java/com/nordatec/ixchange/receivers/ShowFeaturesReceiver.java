package com.nordatec.ixchange.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver is to listen to showing features event
 */
public class ShowFeaturesReceiver extends BroadcastReceiver {

    /**
     * Intent action for this broadcast; senders must use this exact string.
     */
    public static final String FEATURES_SHOW = "com.ixchange.FEATURES_SHOW";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
