/*
 * Completion hook receiving a nullable Drawable; its body performs no action.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val DrawableLoadEnd: (Drawable?) -> Unit = {

}
