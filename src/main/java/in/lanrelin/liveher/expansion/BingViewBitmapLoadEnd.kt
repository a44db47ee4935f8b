/*
 * End callback accepting a nullable Drawable and performing no work when called.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val BingViewBitmapLoadEnd: (Drawable?) -> Unit = {

}
