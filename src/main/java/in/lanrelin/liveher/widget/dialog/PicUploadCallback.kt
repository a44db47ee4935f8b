/*
 * Acts as a one-argument function that fills the received VoiceInfo with the picture's width,
 * height, media bean and byte size captured at construction, then asks the dialog's view model to
 * upload it with the dialog's aid, currentTime and path.
 */
package `in`.lanrelin.liveher.widget.dialog

import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.model.VoiceInfo

class PicUploadCallback(
    private val width: Int,
    private val height: Int,
    private val mediaBean: MediaBean,
    private val size: Long,
    private val dialog: RoomChatInfoDialog,
    private val currentTime: Long,
    private val path: String
) : (VoiceInfo) -> Unit {
    override fun invoke(voiceInfo: VoiceInfo) {
        voiceInfo.apply {
            this.width = this@PicUploadCallback.width
            this.height = this@PicUploadCallback.height
            this.mediaBean = this@PicUploadCallback.mediaBean
            this.size = this@PicUploadCallback.size
        }
        dialog.mViewModel.uploadPicture(
            dialog.aid,
            currentTime,
            path,
            voiceInfo
        )
    }
}
