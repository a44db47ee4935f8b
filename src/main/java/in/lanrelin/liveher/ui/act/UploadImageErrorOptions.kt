/*
 * Builds Glide options with the 4 dp rounded center crop, where one drawable shows while loading
 * and also replaces the image if the load fails.
 */
package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

internal fun PersonalInfoActivity.uploadImageErrorOptions():
        RequestOptions.() -> Unit =
{
    transform(CenterCropRoundCornerTransform(4.dp))
    placeholder(R.drawable.ic_default_gif)
    error(R.drawable.ic_default_gif)
}
