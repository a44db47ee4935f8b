/*
 * A function object that receives a VoiceInfo, copies the captured width, height, mediaBean and size into it,
 * and then asks the fragment's view model to upload a picture for the fragment's aid, using the
 * captured time, path and flash flag.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.VoiceInfo

internal class ChatPicUploadCallback(
    private val width: Int,
    private val height: Int,
    private val mediaBean: MediaBean,
    private val size: Long,
    private val fragment: ChatFragment,
    private val currentTime: Long,
    private val path: String,
    private val isFlashPhoto: Boolean,
) : (VoiceInfo) -> Unit {
    override fun invoke(voiceInfo: VoiceInfo) {
        voiceInfo.width = width
        voiceInfo.height = height
        voiceInfo.mediaBean = mediaBean
        voiceInfo.size = size
        fragment.mViewModel.uploadPicture(
            fragment.aid,
            currentTime,
            path,
            voiceInfo,
            isFlashPhoto,
        )
    }
}
