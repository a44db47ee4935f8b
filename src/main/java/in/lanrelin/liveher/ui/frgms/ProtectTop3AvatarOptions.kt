/*
 * Same callback as ProtectTop1AvatarOptions and ProtectTop2AvatarOptions: it applies a circle crop and that
 * placeholder image.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

object ProtectTop3AvatarOptions:Function1<RequestOptions, Unit>{
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.mipmap.app_rule_png)
    }
}
