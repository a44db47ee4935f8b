/*
 * Load-start hook taking a nullable Drawable, which the empty body ignores.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val BitmapLoadStart: (Drawable?) -> Unit = {

}
