/*
 * Returns an empty Glide RequestOptions block, so loads keep default options.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

internal fun PersonalInfoActivity.playAnimOptions(): RequestOptions.() -> Unit = {
}
