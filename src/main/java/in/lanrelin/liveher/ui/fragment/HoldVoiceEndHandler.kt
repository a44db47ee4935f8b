/*
 * Callback for when voice info is ready after a hold-to-record ends. It stamps the recorded
 * duration on the info and asks the fragment's view model to upload the voice.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.VoiceInfo

/**
 * 按住录音结束后上传语音的回调
 */
internal class HoldVoiceEndHandler(
    private val voiceTime: String,
    private val fragment: ChatFragment,
    private val currentTime: Long,
    private val voicePath: String,
) : (VoiceInfo) -> Unit {

    override fun invoke(voiceInfo: VoiceInfo) {
        // The passed VoiceInfo is changed in place, so the uploaded info carries voiceTime and not
        // any earlier time.
        voiceInfo.time = voiceTime
        fragment.mViewModel
            .uploadVoice(fragment.aid, currentTime, voicePath, voiceInfo)
    }
}
