/*
 * Start callback accepting a nullable Drawable; its empty body ignores the argument.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val BingViewBitmapLoadStart: (Drawable?) -> Unit = {

}
