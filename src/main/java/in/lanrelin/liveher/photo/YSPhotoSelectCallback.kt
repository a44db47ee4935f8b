/*
 * The answer of the photo selector: the picked items, or nothing when the user backed out.
 */
package `in`.lanrelin.liveher.photo

import com.sq.lib.photo.selector.entity.LocalMedia

abstract class YSPhotoSelectCallback {
    abstract fun onResult(result: ArrayList<LocalMedia>)

    open fun onCancel() {}
}
