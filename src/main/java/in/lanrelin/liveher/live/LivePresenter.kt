/*
 * Offers one shared facade whose methods forward one-to-one to a LiveApi backend, passing
 * arguments and results through unchanged. Behaviour on null uid or view values is therefore the
 * backend's.
 */
package `in`.lanrelin.liveher.live

import android.content.Context
import android.view.View
import `in`.lanrelin.liveher.live.api.ZegoApi
import kotlin.LazyThreadSafetyMode

class LivePresenter {

    /**
     * Being a public mutable field, reassigning it redirects every later call made through the
     * shared instance.
     */
    @JvmField
    var api: LiveApi

    companion object {
        /**
         * SYNCHRONIZED lazy means the first access from any thread builds exactly one presenter,
         * and later reads return it.
         */
        val instance: LivePresenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LivePresenter()
        }

        @JvmName("obtainInstance")
        fun getInstance(): LivePresenter = instance
    }

    init {
        // The backend is bound once when the singleton is built.
        api = ZegoApi.getInstance()
    }

    /**
     * Separate from the init block: the constructor does not call api.init(), so callers must call
     * this themselves.
     */
    fun init() { api.init() }

    fun loginRoom(roomID: String, id: String, name: String, token: String, config: RtcConfig) {
        api.loginRoom(roomID, id, name, token, config)
    }
    fun logoutRoom() { api.logoutRoom() }
    /**
     * Handlers are stored per key, so removeEvenHandler must be given the same key.
     */
    fun setEvenHandler(key: String, callback: LiveCallback?){ api.setEvenHandler(key, callback) }
    fun removeEvenHandler(key: String) { api.removeEvenHandler(key) }

    fun setPlayMute(id: String, vol: Boolean) { api.setPlayMute(id, vol) }
    fun startPlaying(uid: String?, v: View?) { api.startPlaying(uid, v) }
    fun enableCamera(enable: Boolean) { api.enableCamera(enable) }
    fun switchCamera(frontCam: Boolean) { api.switchCamera(frontCam) }
    fun startPublishing(uid: String, v: View?) { api.startPublishing(uid, v) }
    fun stopPlaying(uid: String) { api.stopPlaying(uid) }
    fun stopPreview() { api.stopPreview() }
    fun stopPublishing() { api.stopPublishing() }
    fun setPublishingPreview(view: View?) { api.setPublishingPreview(view) }
    fun setPlayingPreview(uid: String?, view: View?) { api.setPlayingPreview(uid, view) }
    fun isPublishing(): Boolean {
        return api.isPublishing()
    }

    fun muteMicrophone(mute: Boolean) { api.muteMicrophone(mute) }
    fun isMusicPlaying(): Boolean { return api.isMusicPlaying() }
    fun muteSpeaker(mute: Boolean) { api.muteSpeaker(mute) }

    fun getMusicMediaPlayer(): LiveMusicPlayer{ return api.getMediaPlayer() }

    @get:JvmName("musicMediaPlayerValue")
    val musicMediaPlayer: LiveMusicPlayer
        get() = getMusicMediaPlayer()

    @get:JvmName("audioEffectPlayerValue")
    val audioEffectPlayer: LiveAudioEffectPlayer
        get() = getAudioEffectPlayer()
    fun getAudioEffectPlayer(): LiveAudioEffectPlayer {
        return api.getAudioEffectPlayer()
    }
    fun destroyMusicPlayer() { api.destroyMediaPlayer() }

    fun createVideoView(context: Context): View? {
        return api.createVideoView(context)
    }

    /**
     * The int preset is passed straight to setVoiceChanger.
     */
    fun setVoiceChangerPreset(type: Int) { api.setVoiceChanger(type) }
}
