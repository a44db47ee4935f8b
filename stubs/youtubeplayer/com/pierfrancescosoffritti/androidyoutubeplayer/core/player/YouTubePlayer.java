/*
 * Stand-in for android-youtube-player's player (com.pierfrancescosoffritti.androidyoutubeplayer
 * .core.player.YouTubePlayer, in the app's fork with a three-argument loadVideo). The stand-in
 * plays nothing; it keeps the video id, position, volume and play state it is given.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds, long playType);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    void setVolume(int volumePercent);
}
