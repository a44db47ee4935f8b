/*
 * Sets the same night-mode-dependent Glide placeholder as HeadImageOptions, for use as fallback
 * options on the head image load.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.utils.NightModeUtil

object HeadImageFallbackOptions : (RequestOptions) -> Unit {

    override fun invoke(options: RequestOptions) {
        options.placeholder(if (NightModeUtil.nightMode) 2131231687 else 2131231686)
    }
}
