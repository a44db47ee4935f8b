/*
 * Function object that alters the Glide RequestOptions it receives by adding a
 * RoundedCornersTransform built from getDp(8) and four true flags.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

object RoundedCornersOptions : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        // The value returned by transform is ignored, so callers see only changes made to
        // options itself.
        options.transform(RoundedCornersTransform(getDp(8), true, true, true, true))
    }
}
