/*
 * Option modifier that applies Glide's circle crop transformation to the request options it is
 * given.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

object RefreshUiCircleCrop : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
    }
}
