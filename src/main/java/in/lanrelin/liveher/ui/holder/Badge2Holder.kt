/*
 * Shows one badge item: its name as text and its icon loaded with a default placeholder. It works
 * on a view binding rebuilt from itemView each time data is set.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemBadgeLayoutBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.Badge2Info
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class Badge2Holder(itemView: View) : BaseViewHolder<Badge2Info>(itemView) {

    @SuppressLint("CheckResult")
    override fun setData(data: Badge2Info) {
        // This binding requires that itemView was inflated from the item_badge_layout layout.
        val binding = ItemBadgeLayoutBinding.bind(itemView)
        binding.txtBadgeItemName.text = data.c_badge.name
        binding.imgBadgeItemIcon.loadImage(data.c_badge.icon, context){
            placeholder(R.drawable.icon_default_broadcast)
        }
    }

}
