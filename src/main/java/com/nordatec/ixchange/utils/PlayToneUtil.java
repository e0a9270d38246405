/*
 * Plays one raw audio resource at a time on the music stream at full volume, then puts the stream
 * back to the volume it had before playback. The player and the saved volume are shared by
 * playTone, stopTone and the completion listener, so whichever ends playback first restores that
 * volume and releases the player.
 */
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
     * Stops and releases the previous player, restoring its saved volume, before creating the new
     * one. Plays nothing when the player cannot be created.
     */
    public void playTone(int rawId) {
        stopTone();
        player =  MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The volume is read before it is raised, so it holds the user's own level for the
        // restore.
        previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        bluetoothScoOn = audioManager.isBluetoothScoOn();
        // increase volume

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the volume without showing the system volume UI or playing a sound. On a
        // device whose music stream maxes at 15, the stream jumps from, say, 6 to 15 and returns
        // to 6 afterward.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

        player.setOnCompletionListener(onCompletionListener);

        player.start();
    }

    /**
     * Runs on natural completion: restores the saved volume and releases the player.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
            mp.release();
            // Clearing the field stops a later stopTone from touching the released player.
            player = null;
        }
    };


    public void stopTone() {
        if (player !=null) {
            // A player that is no longer playing is only released, and the volume is not restored
            // at that point.
            if (player.isPlaying()) {
                player.stop();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
            }
            player.release();
            player = null;
        }
    }


}
