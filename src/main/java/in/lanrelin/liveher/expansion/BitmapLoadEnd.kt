/*
 * Load-end hook taking a nullable Drawable; invoking it has no effect.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val BitmapLoadEnd: (Drawable?) -> Unit = {

}
