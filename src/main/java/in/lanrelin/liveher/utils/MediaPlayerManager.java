/*
 * Plays one audio resource at a time through a single static MediaPlayer shared by all instances,
 * so starting a sound stops whichever one is playing.
 */
package in.lanrelin.liveher.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerManager {
    public static MediaPlayer mediaPlayer;

    public void playAudio(Context context, int resourceId) {
        stopAudio(); // Stop any currently playing audio

        mediaPlayer = MediaPlayer.create(context, resourceId);
        mediaPlayer.start();
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field lets pauseAudio and later stopAudio calls skip the released
            // player.
            mediaPlayer = null;
        }
    }

}
