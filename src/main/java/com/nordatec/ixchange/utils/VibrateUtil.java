/*
 * Vibrates the device in a fixed pattern and briefly wakes the screen, using the Context given at
 * construction to fetch the vibrator and power services; stopVibrate cancels any running
 * vibration.
 */
package com.nordatec.ixchange.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;

public class VibrateUtil{
	private MediaPlayer player;
	private Context context;

    public VibrateUtil(Context ctxt) {
    	context = ctxt;
    }
    public void HightlightAndVibrateCellPhone()
    {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With repeat index -1 below it plays once: three 2000 ms buzzes separated by 1000 ms
        // pauses.
        long[] pattern = {1, 2000, 1000, 2000, 1000,2000,1000};
        if (v.hasVibrator())
        {
            v.cancel();
        }
        v.vibrate(pattern,-1);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Turns the screen on briefly
        PowerManager.WakeLock	wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        // Acquired and released at once, only to trigger the wake-up.
        wl.acquire();
        wl.release();

    }

    public void stopVibrate()
    {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator())
        {
            v.cancel();
        }

    }
}
