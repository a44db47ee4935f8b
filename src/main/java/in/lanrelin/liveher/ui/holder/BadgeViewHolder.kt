/*
 * Binds one personal badge row: icon, name and the date the badge was gained. A debounced click on
 * the row opens BadgeDetailActivity, passing the badge's info under the "info" extra. The detail
 * info always carries at least one badge entry.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutBadgeListItemBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.BadgeDetailActivity
import `in`.lanrelin.liveher.ui.adapter.PersonalBadgeAdapter
import `in`.lanrelin.liveher.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class BadgeViewHolder(val binding: LayoutBadgeListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(badgeBean: PersonalBadgeAdapter.BadgeBean) {
        binding.root.setOnClickListenerDebounced {
            // A badge with sub-badges passes its converted info unchanged. Otherwise its own
            // converted badge is appended to o_badge_list before the info is sent.
            if (badgeBean.subBadgeList.isNotEmpty()) {
                val intent = Intent(binding.root.context, BadgeDetailActivity::class.java).apply {
                    putExtra("info", badgeBean.toBadgeInfo())
                }
                binding.root.context.startActivity(intent)
            } else {
                // Without sub-badges, the badge itself is shown as the only entry
                val intent = Intent(binding.root.context, BadgeDetailActivity::class.java).apply {
                    putExtra("info", badgeBean.toBadgeInfo().apply {
                        o_badge_list.add(badgeBean.badge.toBadgeBean())
                    })
                }
                binding.root.context.startActivity(intent)
            }
        }

        binding.ivBadge.loadImage(badgeBean.badge.icon, binding.root.context)

        // gainTime is in seconds
        val badgeTime = binding.root.context.getString(
            R.string.badge_time, TimeUtils.millis2String(
                badgeBean.badge.gainTime * 1000,
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            )
        )

        binding.tvName.text = badgeBean.badge.name
        // millis2String takes milliseconds, so gainTime is multiplied by 1000 first, e.g. 90
        // becomes 90000. The date is formatted as dd/MM/yyyy in the English locale and placed into
        // badge_time.
        binding.tvTime.text = badgeTime
    }
}
