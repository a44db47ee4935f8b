/*
 * Binds one VoteGift into a selectable gift tile: its icon, a localized name, the price, a logo
 * for the gift type and a highlight background while select is true. Selection is only read here
 * and is never changed.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListVoteGiftBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.VoteGift
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftListHolder(p: ViewGroup) :
    BaseViewHolder<VoteGift>(p, R.layout.item_list_vote_gift) {

    override fun setData(data: VoteGift) {
        with(ItemListVoteGiftBinding.bind(itemView)) {
            imgGiftIcon.loadImage(data.gIcon, context)
            // In right-to-left layouts gNameAr is shown, otherwise gName.
            txtGiftName.text = if (SystemUtils.isRTL()) data.gNameAr else data.gName
            txtGiftNum.text = "${data.price}"
            // gType 1 shows the gift logo; every other value shows the coin logo.
            imgGiftType.setImageResource(if (data.gType == 1) R.drawable.ic_room_gift_logo else R.drawable.ic_room_coin_logo)
            // Resource id 0 removes the background, so a recycled tile that was selected loses its
            // highlight.
            layoutBg.setBackgroundResource(if (data.select) R.drawable.shape_bg_vote_gift_select else 0)
        }

    }


}
