/*
 * Glide options callback that applies a circle crop and a placeholder image to the given
 * RequestOptions.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

object ProtectTop1AvatarOptions:Function1<RequestOptions, Unit>{
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.mipmap.app_rule_png)
    }
}
