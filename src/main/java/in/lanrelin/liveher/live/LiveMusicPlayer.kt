/*
 * The room's background music player: loads a track by url or path and plays it into the room.
 * Start, pause, stop, progress (once a second) and errors go to the one event handler. A track
 * that cannot be loaded reports 1008005, the RTC engine's "resource cannot be played" code that
 * RoomMusicUtil skips on.
 */
package `in`.lanrelin.liveher.live

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

import com.tencent.mars.xlog.Log

class LiveMusicPlayer {

    private val TAG = "LiveMusicPlayer"

    private var handler: LiveMusicPlayerCallback? = null
    private var player: MediaPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var volume = 100

    /** true from start until pause, stop or the end of the track */
    var isPlaying = false
        private set

    private val progressTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            if (isPlaying) {
                handler?.onPlayerProgress(this@LiveMusicPlayer, p.currentPosition.toLong(), p.duration.toLong())
                mainHandler.postDelayed(this, 1000L)
            }
        }
    }

    fun setEventHandler(callback: LiveMusicPlayerCallback?) {
        handler = callback
    }

    /** Loads the track and starts it as soon as it is prepared. */
    fun loadResource(url: String?) {
        release()
        if (url.isNullOrEmpty()) {
            handler?.onPlyerError(ERROR_RESOURCE)
            return
        }
        try {
            val p = MediaPlayer()
            player = p
            p.setDataSource(url)
            p.setOnPreparedListener {
                applyVolume()
                it.start()
                isPlaying = true
                handler?.onPlayerStart(this)
                mainHandler.post(progressTick)
            }
            p.setOnCompletionListener {
                isPlaying = false
                mainHandler.removeCallbacks(progressTick)
                handler?.onPlayerStop(this, true)
            }
            p.setOnErrorListener { _, what, extra ->
                Log.w(TAG, "loadResource", "error what:$what extra:$extra")
                isPlaying = false
                handler?.onPlyerError(ERROR_RESOURCE)
                true
            }
            p.prepareAsync()
        } catch (e: Exception) {
            Log.w(TAG, "loadResource", "load failed: $e")
            release()
            handler?.onPlyerError(ERROR_RESOURCE)
        }
    }

    fun pause() {
        val p = player ?: return
        if (isPlaying) {
            p.pause()
            isPlaying = false
            mainHandler.removeCallbacks(progressTick)
            handler?.onPlayerPaused(this)
        }
    }

    fun resume() {
        val p = player ?: return
        if (!isPlaying) {
            p.start()
            isPlaying = true
            handler?.onPlayerStart(this)
            mainHandler.post(progressTick)
        }
    }

    fun stop() {
        if (player != null) {
            release()
            handler?.onPlayerStop(this, false)
        }
    }

    /** 0..100, kept for the next track too */
    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        applyVolume()
    }

    fun getVolume(): Int = volume

    private fun applyVolume() {
        val v = volume / 100f
        player?.setVolume(v, v)
    }

    fun destroy() {
        release()
        handler = null
    }

    private fun release() {
        mainHandler.removeCallbacks(progressTick)
        isPlaying = false
        player?.let {
            try {
                it.reset()
                it.release()
            } catch (_: Exception) {
            }
        }
        player = null
    }

    companion object {
        const val ERROR_RESOURCE = 1008005
    }
}
