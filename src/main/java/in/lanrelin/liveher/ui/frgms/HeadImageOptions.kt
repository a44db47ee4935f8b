/*
 * Sets the Glide placeholder on the given options, picking one of two fixed ids by the night mode
 * flag at each call.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.utils.NightModeUtil

object HeadImageOptions : (RequestOptions) -> Unit {

    override fun invoke(options: RequestOptions) {
        options.placeholder(if (NightModeUtil.nightMode) 2131231687 else 2131231686)
    }
}
