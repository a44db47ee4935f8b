/*
 * Builds Glide options for upload thumbnails: a center crop with 4 dp rounded corners, and a
 * placeholder drawable while loading.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

internal fun PersonalInfoActivity.uploadImageOptions(): RequestOptions.() -> Unit = {
    transform(CenterCropRoundCornerTransform(4.dp))
    placeholder(R.drawable.bg_pba_image)
}
