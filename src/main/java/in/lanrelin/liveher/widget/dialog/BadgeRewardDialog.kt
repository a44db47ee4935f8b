/*
 * Tells the user an official reward gave a badge, with the badge image and the days it lasts.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R

class BadgeRewardDialog(context: Context, private val num: Int, private val icon: String?) : RewardDialog(context) {

    override fun bindIcon(icon: ImageView) {
        Glide.with(context).load(this.icon).placeholder(R.drawable.default_img).into(icon)
    }

    override fun text(): String = "${context.getString(R.string.badge)} x$num"
}
