/*
 * Option modifier that applies Glide's circle crop to the given request options, the same as
 * RefreshUiCircleCrop.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

object UpdateHeadCircleCrop : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
    }
}
