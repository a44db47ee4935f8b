/*
 * Sets a fixed decode size on Glide request options: getDp(357) by getDp(478).
 */
package `in`.lanrelin.liveher

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.expansion.getDp

object LoadImageSizeOptions: Function1<RequestOptions, Unit> {
    override fun invoke(options: RequestOptions) {
        options.override(getDp(357), getDp(478))
    }

}
