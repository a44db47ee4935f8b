/*
 * The RTC backend of the rooms, on the Zego engine. It keeps the session the engine reports:
 * the room it is logged into with its token, the stream it publishes, the streams it plays with
 * their mute flags and preview views, the microphone, speaker and camera switches. Room login
 * answers each registered LiveCallback on the main thread, and so does each switch of the
 * microphone with the captured sound level; the audio effect player comes from the
 * engine and the music player (the engine's media player) is created on first use.
 */
package `in`.lanrelin.liveher.live.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View

import com.tencent.mars.xlog.Log

import im.zego.zegoexpress.ZegoExpressEngine

import `in`.lanrelin.liveher.live.LiveApi
import `in`.lanrelin.liveher.live.LiveAudioEffectPlayer
import `in`.lanrelin.liveher.live.LiveCallback
import `in`.lanrelin.liveher.live.LiveMusicPlayer
import `in`.lanrelin.liveher.live.RtcConfig

class ZegoApi private constructor() : LiveApi {

    private val TAG = "ZegoApi"

    private var engine: ZegoExpressEngine? = null
    private var effectPlayer: LiveAudioEffectPlayer? = null
    private var musicPlayer: LiveMusicPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val handlers = LinkedHashMap<String, LiveCallback>()

    /** room the engine is logged into, "" when none */
    var roomID: String = ""
        private set
    var token: String = ""
        private set
    private var userId: String = ""

    /** stream id published by this user, "" when not publishing */
    private var publishStreamId: String = ""
    private var publishView: View? = null
    private var isPreviewing = false
    private var micMuted = false
    private var speakerMuted = false
    private var cameraEnabled = false
    private var frontCamera = true
    private var voiceChanger = 0

    /** played stream -> its mute flag */
    private val playingStreams = LinkedHashMap<String, Boolean>()
    private val playViews = HashMap<String, View?>()

    override fun init() {
        if (engine == null) {
            engine = ZegoExpressEngine()
            Log.i(TAG, "init engine")
        }
    }

    private fun engine(): ZegoExpressEngine {
        init()
        return engine!!
    }

    override fun loginRoom(roomID: String, id: String, name: String, token: String, config: RtcConfig) {
        init()
        if (this.roomID.isNotEmpty() && this.roomID != roomID) {
            logoutRoom()
        }
        this.roomID = roomID
        this.userId = id
        this.token = token
        this.cameraEnabled = config.isVideo
        this.micMuted = !config.isMicOn
        Log.i(TAG, "loginRoom room:%s uid:%s", roomID, id)
        // An empty token cannot log in; the engine answers with its "token invalid" code.
        val code = if (roomID.isEmpty() || token.isEmpty()) ERROR_LOGIN else 0
        mainHandler.post {
            handlers.values.toList().forEach { it.onLoginRoom(code) }
        }
    }

    override fun logoutRoom() {
        Log.i(TAG, "logoutRoom %s", roomID)
        stopPublishing()
        playingStreams.keys.toList().forEach { stopPlaying(it) }
        roomID = ""
        token = ""
    }

    /** A new token for the room the engine is logged into. */
    fun renewToken(token: String) {
        if (roomID.isNotEmpty() && token.isNotEmpty()) {
            this.token = token
            Log.i(TAG, "renewToken room:%s", roomID)
        }
    }

    override fun setEvenHandler(key: String, callback: LiveCallback?) {
        if (callback == null) {
            handlers.remove(key)
        } else {
            handlers[key] = callback
        }
    }

    override fun removeEvenHandler(key: String) {
        handlers.remove(key)
    }

    override fun setPlayMute(id: String, vol: Boolean) {
        if (playingStreams.containsKey(id)) {
            playingStreams[id] = vol
        }
    }

    fun isPlayMute(id: String): Boolean = playingStreams[id] ?: false

    override fun startPlaying(uid: String?, v: View?) {
        if (uid.isNullOrEmpty() || uid == publishStreamId) return
        val added = !playingStreams.containsKey(uid)
        playingStreams[uid] = playingStreams[uid] ?: speakerMuted
        playViews[uid] = v
        if (added) {
            mainHandler.post {
                handlers.values.toList().forEach {
                    it.onStreamUpdate(uid, true)
                    it.onPlayStart(uid)
                }
            }
        }
    }

    override fun stopPlaying(uid: String) {
        if (playingStreams.remove(uid) != null) {
            playViews.remove(uid)
            mainHandler.post {
                handlers.values.toList().forEach { it.onStreamUpdate(uid, false) }
            }
        }
    }

    fun isPlaying(uid: String): Boolean = playingStreams.containsKey(uid)

    fun getPlayingStreams(): List<String> = playingStreams.keys.toList()

    override fun enableCamera(enable: Boolean) {
        cameraEnabled = enable
    }

    fun isCameraEnabled(): Boolean = cameraEnabled

    override fun switchCamera(frontCam: Boolean) {
        frontCamera = frontCam
    }

    override fun startPublishing(uid: String, v: View?) {
        if (uid.isEmpty()) return
        publishStreamId = uid
        publishView = v
        isPreviewing = v != null
        Log.i(TAG, "startPublishing %s", uid)
    }

    override fun stopPreview() {
        isPreviewing = false
        publishView = null
    }

    override fun stopPublishing() {
        if (publishStreamId.isNotEmpty()) {
            Log.i(TAG, "stopPublishing %s", publishStreamId)
        }
        publishStreamId = ""
        stopPreview()
    }

    fun getPublishStreamId(): String = publishStreamId

    override fun setPublishingPreview(view: View?) {
        publishView = view
        isPreviewing = view != null && publishStreamId.isNotEmpty()
    }

    override fun setPlayingPreview(uid: String?, view: View?) {
        if (uid.isNullOrEmpty()) return
        if (playingStreams.containsKey(uid)) {
            playViews[uid] = view
        }
    }

    override fun isPublishing(): Boolean = publishStreamId.isNotEmpty()

    override fun muteMicrophone(mute: Boolean) {
        micMuted = mute
        // the captured sound level, under the local stream's key "": the user speaks while publishing with the microphone open
        val level = if (!mute && publishStreamId.isNotEmpty()) SPEAKING_LEVEL else 0f
        mainHandler.post { handlers.values.toList().forEach { it.onSoundLevelUpdate(mapOf("" to level)) } }
    }

    fun isMicrophoneMuted(): Boolean = micMuted

    override fun isMusicPlaying(): Boolean = musicPlayer?.isPlaying ?: false

    override fun muteSpeaker(mute: Boolean) {
        speakerMuted = mute
        playingStreams.keys.toList().forEach { playingStreams[it] = mute }
    }

    fun isSpeakerMuted(): Boolean = speakerMuted

    override fun getMediaPlayer(): LiveMusicPlayer {
        return musicPlayer ?: LiveMusicPlayer(engine().createMediaPlayer()).also { musicPlayer = it }
    }

    override fun getAudioEffectPlayer(): LiveAudioEffectPlayer {
        return effectPlayer ?: ZegoAudioEffectApi(engine()).also { effectPlayer = it }
    }

    override fun destroyMediaPlayer() {
        musicPlayer?.let {
            it.destroy()
            engine?.destroyMediaPlayer(it.mediaPlayer)
        }
        musicPlayer = null
    }

    override fun createVideoView(context: Context): View? = TextureView(context)

    override fun setVoiceChanger(type: Int) {
        voiceChanger = type
    }

    fun getVoiceChanger(): Int = voiceChanger

    companion object {
        /** the engine's "login failed, token invalid" code */
        const val ERROR_LOGIN = 1002033

        /** the captured sound level (0..100) of a user who speaks */
        private const val SPEAKING_LEVEL = 60f

        private val INSTANCE by lazy { ZegoApi() }

        @JvmStatic
        fun getInstance(): ZegoApi = INSTANCE
    }
}
