/*
 * Applies Glide options that crop an image to a circle and show the default avatar as placeholder.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.R

object RocketV2GlideOptions: (RequestOptions) -> Unit{
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.drawable.default_avatar)
    }
}
