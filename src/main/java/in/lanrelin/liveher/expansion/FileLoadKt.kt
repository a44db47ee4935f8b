/*
 * The receiver form of loadFile: downloads the URL in the receiver as a File through Glide and
 * hands it to onLoadComplete; onLoadFailed gets Glide's error drawable (FileLoadEnd ignores it).
 */
package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.File

fun String.loadFile(
    context: Context,
    onLoadComplete: (File) -> Unit,
    onLoadFailed: (Drawable?) -> Unit = FileLoadEnd
) {
    loadFile(this, context, { onLoadComplete(this) }, { onLoadFailed(this) })
}
