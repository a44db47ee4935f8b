/*
 * End callback taking a nullable Drawable that it never reads.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val FileLoadEnd: (Drawable?) -> Unit = {

}
