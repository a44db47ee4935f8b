/*
 * Success callback receiving a non-null Drawable, which the empty body discards.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val DrawableLoadSuccess: (Drawable) -> Unit = {

}
