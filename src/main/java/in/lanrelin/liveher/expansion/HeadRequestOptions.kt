/*
 * Empty Glide options block, leaving any RequestOptions it is applied to unchanged.
 */
package `in`.lanrelin.liveher.expansion

import com.bumptech.glide.request.RequestOptions

val HeadRequestOptions: RequestOptions.() -> Unit = {

}
