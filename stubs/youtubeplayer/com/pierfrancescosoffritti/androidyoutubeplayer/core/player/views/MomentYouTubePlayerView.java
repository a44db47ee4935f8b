/*
 * Stand-in for the app's fork's YouTube view for moments (core.player.views
 * .MomentYouTubePlayerView), the same stand-in player view.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;

public class MomentYouTubePlayerView extends YouTubePlayerView {

    public MomentYouTubePlayerView(Context context) {
        super(context);
    }

    public MomentYouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentYouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
