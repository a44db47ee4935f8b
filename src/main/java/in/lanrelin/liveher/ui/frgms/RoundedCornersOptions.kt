/*
 * Applies an 8 dp rounded-corner transform to the given Glide RequestOptions, passing true for all
 * four flags.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.widget.RoundedCornersTransform

val RoundedCornersOptions = fun(it: RequestOptions) {
    it.transform(RoundedCornersTransform(8.getDp(), true, true, true, true))
}
