package com.nordatec.ixchange.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class PlayToneUtil {
    private AudioManager audioManager;
    private Context context;
    private MediaPlayer player;
    private int previousVolume=0;
    private boolean bluetoothScoOn = false;


    public PlayToneUtil(Context context) {
        this.context=context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Each call creates a new player and replaces the reference, so stopTone reaches only the
     * latest one.
     */
    public void playTone(int rawId) {
        player =  MediaPlayer.create(context, rawId);
        if (player !=null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Saved before the stream is raised to maximum so that completion can restore it.
        previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        bluetoothScoOn = audioManager.isBluetoothScoOn();
        // increase volume

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

        player.setOnCompletionListener(onCompletionListener);

        player.start();
    }

    /**
     * Runs only on natural completion; stopTone does not restore the saved volume.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
        }
    };


    public void stopTone() {
        if (player !=null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }


}
