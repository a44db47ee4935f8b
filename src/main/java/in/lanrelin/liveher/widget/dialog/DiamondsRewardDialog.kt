/*
 * Tells the user how many diamonds an official reward gave.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.widget.ImageView
import `in`.lanrelin.liveher.R

class DiamondsRewardDialog(context: Context, private val num: Int) : RewardDialog(context) {

    override fun bindIcon(icon: ImageView) {
        icon.setImageResource(R.drawable.icon_diamond)
    }

    override fun text(): String = "$num ${context.getString(R.string.diamonds)}"
}
