/*
 * Photo-selector callback that takes the first chosen item, marks the activity's pictures as
 * changed and puts the item's image at the stored picture position.
 */
package `in`.lanrelin.liveher.ui.act

import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import java.util.ArrayList

internal class InitPicSelectCallback(private val activity: PersonalInfoEditActivity, private val position: Int) :
    YSPhotoSelectCallback() {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result list does nothing.
        result.getOrNull(0)?.let {
            activity.changePic = true
            // A non-empty cutPath takes precedence, otherwise the original path is used.
            activity.updatePic(position, (if (it.cutPath.isNullOrEmpty()) it.path else it.cutPath)!!)
        }
    }
}
