/*
 * One gift a blind-box gift may turn into, in the blind-box banner: its icon and value.
 */
package `in`.lanrelin.liveher.gift_anim.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.gift_anim.R
import `in`.lanrelin.liveher.gift_anim.databinding.ItemGiftBlindBinding
import `in`.lanrelin.liveher.gift_anim.model.RandomGiftBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class GiftBlindHolder(private val mContext: Context, parent: ViewGroup) :
    BaseViewHolder<RandomGiftBean>(parent, R.layout.item_gift_blind) {

    override fun setData(data: RandomGiftBean) {
        // The views are bound anew on every setData call, so the holder keeps no binding field.
        ItemGiftBlindBinding.bind(itemView).apply {
            // The empty block adds no image options.
            imgGiftBlindIcon.loadImage(data.icon, mContext) {}
            // The price is shown as the bare number, with no prefix.
            txtGiftBlindPrice.text = data.price.toString()
        }
    }
}
