/*
 * RequestOptions receiver block with an empty body, so applying it changes nothing.
 */
package `in`.lanrelin.liveher.expansion

import com.bumptech.glide.request.RequestOptions

val DrawableRequestOptions: RequestOptions.() -> Unit = {

}
