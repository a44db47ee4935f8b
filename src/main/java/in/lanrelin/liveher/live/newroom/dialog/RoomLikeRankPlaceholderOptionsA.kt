/*
 * Configures Glide request options for like-rank images with a placeholder that depends on night
 * mode, plus circular cropping.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.utils.NightModeUtil

object RoomLikeRankPlaceholderOptionsA : (com.bumptech.glide.request.RequestOptions) -> kotlin.Unit {
    override fun invoke(options: com.bumptech.glide.request.RequestOptions) {
        // Night mode is read on every invocation, so switching it affects later loads.
        val res = if (NightModeUtil.getNightMode()) {
            2131235012
        } else {
            2131235010
        }
        options.placeholder(res)
        options.circleCrop()
    }
}
