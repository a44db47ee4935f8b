/*
 * Takes the first picked media item, if there is one, and passes its path, size, width and height
 * to the fragment's picture permission check.
 */
package `in`.lanrelin.liveher.ui.fragment

import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback

internal class ChatFragmentPhotoSelectCallback(private val chatFragment: ChatFragment) : YSPhotoSelectCallback() {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.getOrNull(0)?.let {
            chatFragment.checkPicPermission(
                (if (it.cutPath.isNullOrEmpty()) {
                    it.path
                } else {
                    it.cutPath
                })!!, it.size, it.width, it.height
            )
        }
    }
}
