/*
 * Function object that adds Glide's circle crop to the supplied RequestOptions and returns
 * nothing.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

object CircleCropOptions : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
    }
}
