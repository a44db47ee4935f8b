/*
 * Configures a Glide RequestOptions placeholder, picking the drawable by whether night mode is on
 * at call time.
 */
package `in`.lanrelin.liveher.widget.dialog

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.utils.NightModeUtil

//白天和黑夜模式的不同站位图显示
object NightModePlaceholder : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.placeholder(if (NightModeUtil.getNightMode()) R.drawable.fast_cp_default_rollover else R.drawable.fast_cp_default)
    }
}
