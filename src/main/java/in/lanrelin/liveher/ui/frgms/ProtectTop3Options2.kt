/*
 * Same callback as ProtectTop3Options1: it applies a circle crop and the same placeholder image.
 */
package `in`.lanrelin.liveher.ui.frgms

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

object ProtectTop3Options2:Function1<RequestOptions, Unit>{
    override fun invoke(options: RequestOptions) {
        options.circleCrop()
        options.placeholder(R.mipmap.app_rule_png)
    }
}
