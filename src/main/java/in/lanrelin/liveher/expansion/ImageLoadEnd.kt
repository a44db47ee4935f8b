/*
 * Image-end callback with a nullable Drawable argument that the body ignores.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

val ImageLoadEnd: (Drawable?) -> Unit = {

}
