/*
 * Wraps a YouTube player for a room in a ConstraintLayout, with a fading settings panel that holds
 * volume and window-brightness sliders, and keeps playback in step with a server. Video state
 * arrives through fetchVideo, the VideoInterface callback, and goes to loadVideo, which cues,
 * loads, pauses or seeks the player. Player UI events come back through the YSVideoListener
 * overrides and reach the presenter as seek, pause, play, end or report calls only when role()
 * returns true. The hosting context must be a LifecycleOwner, because its destroy event calls
 * release and fetchVideo launches on its scope.
 */
package com.sq.live.video.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.SettingFadeViewHelper
import com.sq.live.video.R
import com.sq.live.video.model.Video
import com.sq.live.video.model.VideoResponse
import com.sq.live.video.net.VideoInterface
import com.sq.live.video.presenter.VideoPresenter
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.listeners.YSVideoListener
import `in`.lanrelin.liveher.utils.DoubleUtil
import kotlinx.coroutines.launch

class YSVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, YSVideoListener,
    VideoInterface {
    /**
     * Outer listener for end, change and orientation events; release sets it to null, so later
     * events reach no one.
     */
    private var clickListener: YSVideoListener? = null
    /**
     * When true, the next state-2 change seen by onStateChange starts playback once and clears the
     * flag.
     */
    var iskeep = false


    /**
     * The lambda reads roomId() each time it is called, so a roomId assigned after construction
     * still takes effect. Because release always calls presenter.onDestroy, the presenter is
     * created there at the latest.
     */
    private val presenter: VideoPresenter by lazy {
        VideoPresenter(this) { roomId() }
    }

    lateinit var playerView: YouTubePlayerView

    private lateinit var txt_done: TextView
    private lateinit var txt_end: TextView
    private lateinit var change_button: ImageView
    private lateinit var layout_setting: ConstraintLayout
    private lateinit var sb_sound: SeekBar
    private lateinit var sb_light: SeekBar

    var viewhelper: SettingFadeViewHelper? = null

    var roomId: () -> String = { "" }

    /**
     * Gates every server-bound action in this class. The default returns false, so nothing is sent
     * until the owner replaces it.
     */
    var role: () -> Boolean = { false }

    /**
     * The getter always returns null and the setter discards its value.
     */
    var onStatChangeListener: OnStatChangeListener?
        get() = null
        set(value) {}


    init {
        initView()
    }

    private fun initView() {

        (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })

        inflate(context, R.layout.layout_room_video_player_view, this)
        sb_sound = findViewById(R.id.sbSound)
        // Range 0..100, starting at 50 to match the setVolume(50) call below.
        sb_sound.max = 100
        sb_sound.progress = 50
        sb_sound.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewhelper?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewhelper?.onStopTrackingTouch(seekBar)
            }

        })
        sb_light = findViewById(R.id.sbLight)
        sb_light.max = 255
        // Starts from the top activity window's current brightness, or 100 when there is no
        // activity or window.
        sb_light.progress = ActivityUtils.getTopActivity()?.window?.let {
            BrightnessUtils.getWindowBrightness(it)
        } ?: 100
        sb_light.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewhelper?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewhelper?.onStopTrackingTouch(seekBar)
            }

        })
        playerView = findViewById(R.id.playerView)
        playerView.enableBackgroundPlayback(true)
        // Queued until the player is ready, like every call to setVolume.
        setVolume(50)
        layout_setting = findViewById(R.id.layoutSetting)
        viewhelper = SettingFadeViewHelper(layout_setting)

        txt_done = findViewById(R.id.txtDone)
        txt_end = findViewById(R.id.txtEnd)
        change_button = findViewById(R.id.changeButton)

        txt_end.setOnClickListener(this)
        txt_done.setOnClickListener(this)
        layout_setting.setOnClickListener(this)
        change_button.setOnClickListener(this)

        // The menu button's click comes back to onClick with id R.id.menuButton and toggles the
        // settings panel.
        val playerUiController = playerView.getPlayerUiController()
        playerUiController.showMenuButton(true)
        playerUiController.showBufferingProgress(true)
        playerUiController.setMenuButtonClickListener(this)


        playerUiController.showYouTubeButton(false)
        playerUiController.showFullscreenButton(false)
        playerUiController.setYSVideoListener(this)
    }

    /**
     * Call after role is set. The seek bar, both custom actions and play/pause are enabled only
     * when role() returns true.
     */
    fun initPlayerUiController() {
        Log.d("YSVideoView", "initPlayerUiController", "role:${role.invoke()}")
        playerView.playerUiController.let {
            it.enableSeekBar(role.invoke())
            it.showCustomAction1(role.invoke())
            it.showCustomAction2(role.invoke())
            it.showPlayPauseButton(role.invoke())
            it.showPlayPauseButton(role.invoke())
        }
    }

    /**
     * loadVideo compares this id with the incoming one to choose between reloading and only
     * changing play state.
     */
    fun getVideoId(): String {
        return playerView.playerUiController.getVid()
    }

    /**
     * Runs loadVideo on the owner's lifecycle scope. A null videoInfo pauses the player and hides
     * the view.
     */
    override fun fetchVideo(result: VideoResponse) {
        (context as LifecycleOwner).lifecycleScope.launch {
            loadVideo(result.data.videoInfo)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.menuButton -> {
                viewhelper?.toggleVisibility()
            }
            R.id.txtDone -> viewhelper?.toggleVisibility()
            R.id.txtEnd -> {
                clickListener?.onEndClick(getVideoId())
            }
            R.id.layoutSetting -> viewhelper?.toggleVisibility()
            R.id.changeButton -> clickListener?.onChange()
        }
    }

    fun setVolume(volume: Int) {
        playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.setVolume(volume)
            }
        })
    }

    /**
     * Values below 20 are raised to 20. For example, slider 5 gives 20 and 120 stays 120.
     */
    fun setBrightness(volume: Int) {
        BrightnessUtils.setWindowBrightness(
            ActivityUtils.getTopActivity().window,
            Math.max(volume, 20)
        )
    }

    /**
     * A new id with status 2 is cued at progressTime without playing; any other status loads and
     * plays from progressTime. The same id only pauses for status 2, or plays and then seeks. A
     * null video or empty id pauses the player and hides the view.
     */
    fun loadVideo(video: Video?) {

        playerView.let {
            if (video != null && !TextUtils.isEmpty(video.videoId)) {

                it.playerUiController.setVideoTitle(video.title)

                playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        if (!TextUtils.equals(it.playerUiController.getVid(), video.videoId)) {
                            if (video.status == 2) {
                                youTubePlayer.cueVideo(video.videoId, video.progressTime)
                            } else {
                                youTubePlayer.loadVideo(video.videoId, video.progressTime, 10)
                            }
                            // Reapplies the slider's current volume to the newly loaded video.
                            setVolume(sb_sound.progress)
                        } else {
                            if (video.status == 2) {
                                youTubePlayer.pause()
                            } else {
                                youTubePlayer.play()
                                youTubePlayer.seekTo(video.progressTime)
                            }
                        }
                    }
                })
                // Runs at once and does not wait for the player callback.
                show()

            } else {
                playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }
                })

                hideView()
            }
        }
    }

    fun setOnYSVideoListener(clickListener: YSVideoListener?) {
        this.clickListener = clickListener
    }

    fun setMyRole(admin: Boolean) {
        txt_end.visibility = if (admin) View.VISIBLE else View.GONE
    }

    /**
     * Clicking txt_done goes through onClick, which toggles the settings panel rather than forcing
     * it closed.
     */
    fun hideView() {
        visibility = View.GONE
        txt_done.performClick()
        if (isFullScreen()) {
            exitFullScreen()
        }
    }

    /**
     * Also reports portrait to the outer listener, as if the orientation had changed.
     */
    fun exitFullScreen() {
        playerView.exitFullScreen()
        onOrientation(false)

    }

    fun isFullScreen(): Boolean {
        return playerView.isFullScreen()
    }

    override fun onChange() {
    }

    fun show() {
        if (layout_setting.visibility == View.VISIBLE) txt_done.performClick()
        visibility = View.VISIBLE
    }


    /**
     * Clears the outer listener first, then stops the presenter and detaches this view from the UI
     * controller before releasing the player, so no callback reaches this view during teardown.
     */
    fun release() {
        clickListener = null
        presenter.onDestroy()
        playerView.playerUiController.setYSVideoListener(null)
        playerView.release()
    }

    /**
     * End clicks from the player UI are forwarded only when role() is true, while the txtEnd
     * button in onClick forwards without that check.
     */
    override fun onEndClick(vid: String) {
        if (role()) {
            clickListener?.onEndClick(vid)
        }
    }

    override fun onSeekTo(vid: String, time: Float, isPlaying: Boolean) {
        if (role()) {
            presenter.seekVideo(vid, time, isPlaying)
        }
    }

    override fun onPauseClick(vid: String, time: Float) {
        if (role()) {
            presenter.pauseVideo(vid, time)
        }
    }

    override fun onPlayClick(vid: String, time: Float) {
        if (role()) {
            presenter.playVideo(vid, time)
        }
    }

    /**
     * State 3 with role() true tells the server the video ended. State 2 while iskeep is set
     * resumes playback once.
     */
    override fun onStateChange(vid: String, state: Int) {
        if (state == 3 && role()) {
            presenter.endVideo(vid)
        }
        if (state == 2 && iskeep) {
            iskeep = false
            playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.play()
                }
            })

        }
    }

    /**
     * Reports only when role() is true, the whole-second time is a multiple of 60, and
     * DoubleUtil.isFastDoubleClick(5000) returns false. For example, time 120.7 truncates to 120,
     * which qualifies, and 90.2 does not. Times below 1 second also pass the modulo test.
     */
    override fun onReport(vid: String, time: Float, isPlaying: Boolean) {
        if (role() && time.toInt() % 60 == 0 && !DoubleUtil.isFastDoubleClick(
                5000
            )
        ) presenter.reportVideo(
            vid,
            time,
            isPlaying
        )
    }

    /**
     * Forwards the orientation change only to the outer listener.
     */
    override fun onOrientation(isLand: Boolean) {
        clickListener?.onOrientation(isLand)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

}
