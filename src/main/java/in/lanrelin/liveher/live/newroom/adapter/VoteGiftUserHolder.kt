/*
 * Binds one chosen VoteUser as a round avatar with a delete button. The holder never removes
 * anything itself: taps on imgDel go to the InnerItemOnclickListener with the adapter position,
 * the item and the clicked view, so the listener can tell which control fired.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteGiftUserBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftUserHolder(p: ViewGroup, val inner: InnerItemOnclickListener<VoteUser>) :
    BaseViewHolder<VoteUser>(p, R.layout.item_vote_gift_user) {

    override fun setData(data: VoteUser) {
        with(ItemVoteGiftUserBinding.bind(itemView)) {
            // circleCrop runs in the loadImage configuration block, so the head is drawn as a
            // circle.
            imgHead.loadImage(data.head,context){
                circleCrop()
            }
            imgDel.setOnClickListenerDebounced {
                // The position is read at click time, so it stays correct after earlier items have
                // been removed.
                inner.innerClick(bindingAdapterPosition, data, imgDel)
            }
        }
    }

}
