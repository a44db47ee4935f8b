/*
 * Configures Glide image requests to load circle-cropped, showing a default head placeholder
 * matched to night or day mode while loading.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.utils.NightModeUtil

object RoomLikeRankTopLoadOptions : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        // Night mode is checked per call, so theme changes apply.
        options.placeholder(
            if (NightModeUtil.getNightMode()) {
                R.drawable.img_default_head_night
            } else {
                R.drawable.img_default_head_daytime
            }
        )
        options.circleCrop()
    }
}
