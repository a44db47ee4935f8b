/*
 * Stand-in for the app's fork of android-youtube-player's UI controller (core.player.views
 * .PlayerUiController). The stand-in view draws no controls; the controller records the switches,
 * the title and the listeners, and reports the id of the video last loaded or cued.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.view.View;

public class PlayerUiController {

    private String vid = "";
    private String videoTitle = "";
    private View.OnClickListener menuButtonClickListener;
    private Object ysVideoListener;
    private boolean menuButton;
    private boolean bufferingProgress = true;
    private boolean youTubeButton = true;
    private boolean fullscreenButton = true;
    private boolean seekBar = true;
    private boolean customAction1;
    private boolean customAction2;
    private boolean playPauseButton = true;

    public String getVid() {
        return vid;
    }

    void setVid(String vid) {
        this.vid = vid == null ? "" : vid;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String title) {
        videoTitle = title;
    }

    public void showMenuButton(boolean show) {
        menuButton = show;
    }

    public void showBufferingProgress(boolean show) {
        bufferingProgress = show;
    }

    public void setMenuButtonClickListener(View.OnClickListener listener) {
        menuButtonClickListener = listener;
    }

    void clickMenuButton(View menuButton) {
        if (menuButtonClickListener != null) menuButtonClickListener.onClick(menuButton);
    }

    public void showYouTubeButton(boolean show) {
        youTubeButton = show;
    }

    public void showFullscreenButton(boolean show) {
        fullscreenButton = show;
    }

    /** The fork's listener for the app's video events; the stand-in only keeps it. */
    public void setYSVideoListener(Object listener) {
        ysVideoListener = listener;
    }

    public void enableSeekBar(boolean enable) {
        seekBar = enable;
    }

    public void showCustomAction1(boolean show) {
        customAction1 = show;
    }

    public void showCustomAction2(boolean show) {
        customAction2 = show;
    }

    public void showPlayPauseButton(boolean show) {
        playPauseButton = show;
    }
}
