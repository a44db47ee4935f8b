/*
 * Stand-in for android-youtube-player's view (core.player.views.YouTubePlayerView, in the app's
 * fork with getPlayerUiController). It holds one stand-in player that is ready at once, so
 * getYouTubePlayerWhenReady runs its callback right away; the player plays nothing and reports
 * the loaded video id through the controller. After release the callbacks are no longer run. Of
 * the fork's player controls it draws the menu button (id menuButton, top end), which calls the
 * controller's menu listener.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

public class YouTubePlayerView extends FrameLayout {

    private final PlayerUiController playerUiController = new PlayerUiController();
    private final StandInPlayer player = new StandInPlayer();
    private boolean released;
    private boolean fullScreen;
    private boolean backgroundPlayback;

    public YouTubePlayerView(Context context) {
        super(context);
        addMenuButton();
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addMenuButton();
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addMenuButton();
    }

    private void addMenuButton() {
        ImageView menu = new ImageView(getContext());
        menu.setId(getResources().getIdentifier("menuButton", "id", getContext().getPackageName()));
        menu.setImageResource(android.R.drawable.ic_menu_more);
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playerUiController.clickMenuButton(v);
            }
        });
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(menu, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (!released) {
            callback.onYouTubePlayer(player);
        }
    }

    public void enableBackgroundPlayback(boolean enable) {
        backgroundPlayback = enable;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    public void exitFullScreen() {
        fullScreen = false;
    }

    public void release() {
        released = true;
        player.playing = false;
    }

    /**
     * Keeps the video id, position, volume and play state it is given and plays nothing, unlike
     * the library's player, which drives an embedded web player.
     */
    private class StandInPlayer implements YouTubePlayer {
        boolean playing;
        float seconds;
        int volume = 100;

        @Override
        public void loadVideo(String videoId, float startSeconds, long playType) {
            playerUiController.setVid(videoId);
            seconds = startSeconds;
            playing = true;
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            playerUiController.setVid(videoId);
            seconds = startSeconds;
            playing = false;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void seekTo(float time) {
            seconds = time;
        }

        @Override
        public void setVolume(int volumePercent) {
            volume = volumePercent;
        }
    }
}
