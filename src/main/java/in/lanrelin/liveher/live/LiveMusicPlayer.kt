/*
 * The room's background music player: loads a track by url or path and plays it into the room,
 * through the RTC engine's media player with aux on, so the song goes out in the user's published
 * stream. Start, pause, stop, progress (once a second) and errors go to the one event handler. A
 * track that cannot be loaded reports 1008005, the RTC engine's "resource cannot be played" code
 * that RoomMusicUtil skips on.
 */
package `in`.lanrelin.liveher.live

import com.tencent.mars.xlog.Log

import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoMediaPlayerState

class LiveMusicPlayer(val mediaPlayer: ZegoMediaPlayer) {

    private val TAG = "LiveMusicPlayer"

    private var handler: LiveMusicPlayerCallback? = null
    private var volume = 100

    /** true from start until pause, stop or the end of the track */
    var isPlaying = false
        private set

    init {
        mediaPlayer.enableAux(true)
        mediaPlayer.setEventHandler(object : IZegoMediaPlayerEventHandler() {
            override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer, state: ZegoMediaPlayerState, errorCode: Int) {
                isPlaying = state == ZegoMediaPlayerState.PLAYING
                when (state) {
                    ZegoMediaPlayerState.PLAYING -> handler?.onPlayerStart(this@LiveMusicPlayer)
                    ZegoMediaPlayerState.PAUSING -> handler?.onPlayerPaused(this@LiveMusicPlayer)
                    ZegoMediaPlayerState.PLAY_ENDED -> handler?.onPlayerStop(this@LiveMusicPlayer, true)
                    ZegoMediaPlayerState.NO_PLAY -> if (errorCode != 0) handler?.onPlyerError(errorCode)
                    else handler?.onPlayerStop(this@LiveMusicPlayer, false)
                }
            }

            override fun onMediaPlayerPlayingProgress(mediaPlayer: ZegoMediaPlayer, millisecond: Long) {
                handler?.onPlayerProgress(this@LiveMusicPlayer, millisecond, mediaPlayer.totalDuration)
            }
        })
    }

    fun setEventHandler(callback: LiveMusicPlayerCallback?) {
        handler = callback
    }

    /** Loads the track and starts it as soon as it is loaded. */
    fun loadResource(url: String?) {
        if (url.isNullOrEmpty()) {
            handler?.onPlyerError(ERROR_RESOURCE)
            return
        }
        mediaPlayer.loadResource(url) { code ->
            if (code == 0) {
                mediaPlayer.setVolume(volume)
                mediaPlayer.start()
            } else {
                Log.w(TAG, "loadResource", "load failed: $code")
                isPlaying = false
                handler?.onPlyerError(code)
            }
        }
    }

    fun pause() {
        mediaPlayer.pause()
    }

    fun resume() {
        mediaPlayer.resume()
    }

    fun stop() {
        mediaPlayer.stop()
    }

    /** 0..100, kept for the next track too */
    fun setVolume(volume: Int) {
        this.volume = volume.coerceIn(0, 100)
        mediaPlayer.setVolume(this.volume)
    }

    fun getVolume(): Int = volume

    fun destroy() {
        handler = null
        mediaPlayer.stop()
    }

    companion object {
        const val ERROR_RESOURCE = 1008005
    }
}
