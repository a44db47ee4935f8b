package `in`.lanrelin.liveher.ui.act

import com.bumptech.glide.request.RequestOptions

import `in`.lanrelin.liveher.R

/** Configures Glide options for the header avatar */
val top2HeaderOptions: RequestOptions.() -> Unit = {
    circleCrop()
    placeholder(R.drawable.default_header)
}
