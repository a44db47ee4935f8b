/*
 * Events of the room video player: the video list, player state, progress reports, the user's
 * play, pause, seek and end taps, switching videos and the orientation.
 */
package `in`.lanrelin.liveher.listeners

import com.sq.live.video.model.VideoResponse

interface YSVideoListener {
    fun fetchVideo(result: VideoResponse)
    fun onStateChange(vid: String, state: Int)
    fun onReport(vid: String, time: Float, isPlaying: Boolean)
    fun onChange()
    fun onEndClick(vid: String)
    fun onOrientation(isLand: Boolean)
    fun onPauseClick(vid: String, time: Float)
    fun onPlayClick(vid: String, time: Float)
    fun onSeekTo(vid: String, time: Float, isPlaying: Boolean)
}
