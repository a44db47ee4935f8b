/*
 * Option modifier that applies a rounded-corner transform to the Glide request options it is
 * given.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

object RefreshUiRoundedCorners : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        // The radius is 8 converted by the dp extension, and all four boolean flags are true.
        options.transform(RoundedCornersTransform(8.dp, true, true, true, true))
    }
}
