/*
 * A function object that receives a VoiceInfo, copies the captured w, h, mediaBean and s into it,
 * and then asks the fragment's view model to upload a picture for the fragment's aid, using the
 * captured time, p and flash flag.
 */
package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.VoiceInfo

internal class PicPermissionLambda(
    private val w: Int,
    private val h: Int,
    private val mediaBean: MediaBean,
    private val s: Long,
    private val fragment: ChatFragment,
    private val currentTime: Long,
    private val p: String,
    private val isFlashPhoto: Boolean,
) : (VoiceInfo) -> Unit {
    override fun invoke(it: VoiceInfo) {
        it.width = w
        it.height = h
        it.mediaBean = mediaBean
        it.size = s
        fragment.mViewModel.uploadPicture(
            fragment.aid,
            currentTime,
            p,
            it,
            isFlashPhoto,
        )
    }
}
