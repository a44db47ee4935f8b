/*
 * Image options of the head of a player the lucky wheel put out: a round head, the default avatar
 * while it loads and when it fails.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

internal object LuckyWheelTickHeadLoaded : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.mipmap.ic_default_avatar)
        options.error(R.mipmap.ic_default_avatar)
    }
}
