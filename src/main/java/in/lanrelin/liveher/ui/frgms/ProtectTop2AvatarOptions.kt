/*
 * Same callback as ProtectTop1AvatarOptions: it applies a circle crop and the same placeholder image.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

object ProtectTop2AvatarOptions:Function1<RequestOptions, Unit>{
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.mipmap.app_rule_png)
    }
}
