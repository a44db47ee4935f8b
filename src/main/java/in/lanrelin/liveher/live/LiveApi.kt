/*
 * The RTC backend behind LivePresenter: room login, publishing the local stream, playing remote
 * streams, camera and audio switches, and the music and audio effect players. ZegoApi is the
 * backend the app binds.
 */
package `in`.lanrelin.liveher.live

import android.content.Context
import android.view.View

interface LiveApi {
    fun init()
    fun loginRoom(roomID: String, id: String, name: String, token: String, config: RtcConfig)
    fun logoutRoom()

    /** Handlers are kept per key; the same key replaces the earlier handler. */
    fun setEvenHandler(key: String, callback: LiveCallback?)
    fun removeEvenHandler(key: String)
    fun setPlayMute(id: String, vol: Boolean)
    fun startPlaying(uid: String?, v: View?)
    fun enableCamera(enable: Boolean)
    fun switchCamera(frontCam: Boolean)
    fun startPublishing(uid: String, v: View?)
    fun stopPlaying(uid: String)
    fun stopPreview()
    fun stopPublishing()
    fun setPublishingPreview(view: View?)
    fun setPlayingPreview(uid: String?, view: View?)
    fun isPublishing(): Boolean
    fun muteMicrophone(mute: Boolean)
    fun isMusicPlaying(): Boolean
    fun muteSpeaker(mute: Boolean)
    fun getMediaPlayer(): LiveMusicPlayer
    fun getAudioEffectPlayer(): LiveAudioEffectPlayer
    fun destroyMediaPlayer()
    fun createVideoView(context: Context): View?
    fun setVoiceChanger(type: Int)
}
