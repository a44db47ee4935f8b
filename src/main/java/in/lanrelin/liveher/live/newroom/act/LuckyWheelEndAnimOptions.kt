/*
 * Configures Glide request options with a circular crop and a fixed placeholder resource.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.bumptech.glide.request.RequestOptions

internal object LuckyWheelEndAnimOptions : Function1<RequestOptions, Unit> {
    override fun invoke(options: RequestOptions) {
        options.circleCrop().placeholder(2131230857)
    }
}
