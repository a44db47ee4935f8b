/*
 * Receiver block for Glide RequestOptions that sets nothing, so applying it leaves options
 * unchanged.
 */
package `in`.lanrelin.liveher.expansion

import com.bumptech.glide.request.RequestOptions

val FixedSizeOptionsBlock: RequestOptions.() -> Unit = {

}
