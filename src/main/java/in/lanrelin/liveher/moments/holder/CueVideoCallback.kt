/*
 * Waits until the YouTube player is ready, then cues the moment's quote video in it, starting at
 * zero seconds.
 */
package `in`.lanrelin.liveher.moments.holder

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import `in`.lanrelin.liveher.model.Moments

class CueVideoCallback(private val data: Moments) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // Throws if quote is null.
        youTubePlayer.cueVideo(data.quote!!.videoId, 0f)
    }
}
