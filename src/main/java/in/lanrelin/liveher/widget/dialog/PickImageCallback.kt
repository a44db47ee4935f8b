/*
 * Bridges the photo selector back to RoomChatInfoDialog: the first picked item's path, size and
 * dimensions go to onPicked, and cancelling runs the dialog's onMediaPickerCancelled handler.
 */
package `in`.lanrelin.liveher.widget.dialog

import com.sq.lib.photo.selector.entity.LocalMedia

import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback

class PickImageCallback(
    private val onPicked: (path: String, size: Long, width: Int, height: Int) -> Unit,
    private val dialog: RoomChatInfoDialog
) : YSPhotoSelectCallback() {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first selected item is used, and an empty result list does nothing.
        val file = result.getOrNull(0)
        if (file != null) {
            // Prefer the cropped file when the selector produced one
            val cover = if (!file.cutPath.isNullOrEmpty()) file.cutPath else file.path

            onPicked(cover!!, file.size, file.width, file.height)
        }
    }

    override fun onCancel() {
        dialog.onMediaPickerCancelled.invoke()
    }
}
