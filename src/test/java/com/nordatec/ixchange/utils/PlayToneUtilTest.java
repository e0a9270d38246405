/*
 * Checks that PlayToneUtil plays a raw sound at full music volume and hands the volume back
 * afterward. A create listener records every MediaPlayer the shadow makes, in order: index 0 is
 * the failed first try, 1 the first tone and 2 its replacement. Replacing a tone or stopping it
 * must bring the old player to END, the state after release, and stopTone restores the volume of
 * 3.
 */
package com.nordatec.ixchange.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.nordatec.ixchange.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayToneUtilTest {

    @Test
    public void aToneRaisesTheVolumeAndReplacingOrStoppingItReleasesThePlayerAndRestoresTheVolume() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Volume 3 must survive a failed play and come back after stopTone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PlayToneUtil tone = new PlayToneUtil(app);

        // The player can't be made for a sound it doesn't know: nothing plays.
        tone.playTone(R.raw.bell);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Registers the sound under the android.resource URI that PlayToneUtil opens, 600 ms long
        // with no preparation delay, so a player can now be made for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bell),
                new ShadowMediaPlayer.MediaInfo(600, 0));
        tone.playTone(R.raw.bell);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Playing again replaces the first tone, whose player must have reached END.
        tone.playTone(R.raw.bell);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        tone.stopTone();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
