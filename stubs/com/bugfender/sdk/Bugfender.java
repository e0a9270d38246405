package com.bugfender.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugfender remote logging service, which is not rebuilt here: nothing is sent
 * anywhere, and debug lines go to the local log.
 */
public final class Bugfender {
    private Bugfender() {
    }

    public static void init(Context context, String appKey, boolean debug) {
    }

    public static void enableCrashReporting() {
    }

    public static void enableUIEventLogging(Application application) {
    }

    public static void enableLogcatLogging() {
    }

    public static void d(String tag, String text) {
        Log.d(tag, text);
    }
}
