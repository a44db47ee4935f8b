/*
 * Hands the photo picker's first picture (the cropped file when there is one) to onPicked with its
 * size and dimensions; cancelling calls onCancelled.
 */
package `in`.lanrelin.liveher.widget.dialog

import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback

class TabWebPickImageCallback(
    private val onPicked: (String, Long, Int, Int) -> Unit,
    private val onCancelled: () -> Unit
) : YSPhotoSelectCallback() {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val file = result.getOrNull(0)
        if (file == null) {
            onCancelled()
            return
        }
        val path = if (!file.cutPath.isNullOrEmpty()) file.cutPath else file.path
        if (path.isNullOrEmpty()) onCancelled() else onPicked(path, file.size, file.width, file.height)
    }

    override fun onCancel() {
        onCancelled()
    }
}
