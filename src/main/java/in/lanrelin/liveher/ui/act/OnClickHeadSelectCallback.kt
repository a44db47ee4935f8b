/*
 * Photo-selector callback that sets the head image from the first chosen item; unlike the picture
 * callback, it leaves changePic untouched.
 */
package `in`.lanrelin.liveher.ui.act

import com.sq.lib.photo.selector.entity.LocalMedia
import `in`.lanrelin.liveher.photo.YSPhotoSelectCallback
import java.util.ArrayList

internal class OnClickHeadSelectCallback(private val activity: PersonalInfoEditActivity) : YSPhotoSelectCallback() {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result is ignored, and a non-empty cutPath wins over path.
        result.getOrNull(0)?.let {
            activity.updateHead((if (it.cutPath.isNullOrEmpty()) it.path else it.cutPath)!!)
        }
    }
}
