/*
 * Embeds a YouTube player view and keeps it in step with server video state. Results fetched by
 * the presenter arrive in fetchVideo and go on to loadVideo. loadVideo queues player commands that
 * run once the player is ready, so playerView must be assigned before loadVideo or setVolume has
 * any effect. setMyRole sets role, and only when role is true do end-of-playback and progress
 * events from the player go back through the presenter. The view intercepts all touches, so the
 * embedded player never receives them.
 */
package com.sq.live.video.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sq.live.video.model.Video
import com.sq.live.video.model.VideoResponse
import com.sq.live.video.net.VideoInterface
import com.sq.live.video.presenter.VideoPresenter

import `in`.lanrelin.liveher.listeners.YSVideoListener
import `in`.lanrelin.liveher.utils.DoubleUtil

class YSKeepVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnClickListener,YSVideoListener,VideoInterface {
    private var clickListener:YSVideoListener?= null
    /**
     * Created on first use, with this view as the VideoInterface that receives fetched results
     * through fetchVideo.
     */
    val presenter: VideoPresenter by lazy {
        VideoPresenter(this)
    }
    var roomId: String = ""
    var playerView: YouTubePlayerView?=null
    var role = false
    override fun onClick(view: View) {
    }

    override fun fetchVideo(result: VideoResponse) {
        this.loadVideo(result.data.videoInfo)
    }

    override fun onStateChange(vid: String, state: Int) {
        // state 3: playback ended
        if (state == 3) {
            if (role){
                presenter.endVideo(vid)
            }
        }
    }

    override fun onReport(vid: String, time: Float, isPlaying: Boolean) {
        // only the admin reports progress, once per minute of playback
        if (role && time.toInt() % 60 == 0 && !DoubleUtil.isFastDoubleClick(5000L)) {
            presenter.reportVideo(vid, time, isPlaying)
        }
    }

    override fun onChange() {

    }

    override fun onEndClick(vid: String) {
    }

    override fun onOrientation(landscape: Boolean) {
    }

    override fun onPauseClick(vid: String, time: Float) {
    }

    override fun onPlayClick(vid: String, time: Float) {
    }

    override fun onSeekTo(vid: String, time: Float, isPlaying: Boolean) {
    }

    fun setVolume(volume:Int){
        playerView?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.setVolume(volume)
            }
        })
    }

    fun getVideoId():String{
        // Returns an empty string when there is no player view or the controller has no vid.
        return playerView?.playerUiController?.vid ?: ""
    }

    fun loadVideo(video: Video?) {
        playerView?.run {
            // A null video or an empty id pauses whatever is loaded and hides the view, leaving
            // the current video in place.
            if (video == null || TextUtils.isEmpty(video.videoId)) {
                getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }

                })
                hideView()
                return
            }
            playerUiController.setVideoTitle(video.title)
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // If the same id is already loaded, only play state and position are synced; a
                    // different id is cued without starting when paused, or loaded and started at
                    // progressTime otherwise.
                    if (TextUtils.equals(playerUiController.vid,video.videoId)){
                        // 重复进入
                        // status 2: paused
                        if (video.status == 2) {
                            youTubePlayer.pause()
                        } else {
                            youTubePlayer.play()
                            youTubePlayer.seekTo(video.progressTime)
                        }
                    }else{
                        if (video.status == 2) {
                            youTubePlayer.cueVideo(video.videoId, video.progressTime)
                        } else {
                            youTubePlayer.loadVideo(video.videoId, video.progressTime, 0L)
                        }
                    }
                }

            })
            // Runs at once, while the queued player commands above may run later, once the player
            // is ready.
            show()
        }
    }

    fun setOnYSVideoListener(listener: YSVideoListener?){
        clickListener = listener
    }

    fun setMyRole(admin: Boolean) {
        this.role = admin
    }

    fun hideView() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Returning true takes every touch from the children, so gestures reach this view's own
     * onTouchEvent instead of the player controls.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

}
