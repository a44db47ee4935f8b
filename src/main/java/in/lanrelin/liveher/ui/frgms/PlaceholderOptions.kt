/*
 * Sets the shadow drawable as placeholder on the given RequestOptions.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions
import `in`.lanrelin.liveher.R

val PlaceholderOptions = fun(it: RequestOptions) {
    it.placeholder(R.drawable.bg_user_info_shadow)
}
