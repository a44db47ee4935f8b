/*
 * Binds a level badge entry by loading its icon over an empty-badge placeholder and setting its
 * name. The lock overlay shows unless the badge's status is 1.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListLevelBadgeBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.BadgeResponse
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class LevelBadgeHolder(p: ViewGroup) : BaseViewHolder<BadgeResponse.BadgeBean>(p,
    R.layout.item_list_level_badge) {

    override fun setData(data: BadgeResponse.BadgeBean) {
        ItemListLevelBadgeBinding.bind(itemView).apply {
            imgLevelbadgeItemIcon.loadImage(data.icon, context) {
                placeholder(R.drawable.bg_levelbadge_item_empty)
            }
            txtLevelbadgeItemTitle.text = data.name
            // Only status 1 hides the lock. Every other value, including 0 or anything unexpected,
            // leaves it visible.
            imgLevelbadgeItemLock.visibility = if (data.status == 1) View.GONE else View.VISIBLE
        }


    }

}
