/*
 * Picking one picture from a page of this package: the hosting BaseV2Activity's picker, whose
 * result comes back with the file's path, the picture's width and height and the file's name.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.fragment.app.Fragment
import `in`.lanrelin.liveher.BaseV2Activity
import java.io.File

internal fun Fragment.pickImage(crop: Boolean, onPicked: (path: String, width: Int, height: Int, name: String) -> Unit) {
    (activity as? BaseV2Activity)?.pickImage(crop, { filePath: String, _: Long, width: Int, height: Int ->
        onPicked(filePath, width, height, File(filePath).name)
    })
}
