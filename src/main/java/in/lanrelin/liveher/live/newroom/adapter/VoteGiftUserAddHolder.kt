/*
 * Binds the add tile in the voted-user strip. It shows no user data and only forwards debounced
 * taps on imgAdd to the supplied listener, together with the position and the item.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteGiftUserAddBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftUserAddHolder(p: ViewGroup, val inner: InnerItemOnclickListener<VoteUser>) :
    BaseViewHolder<VoteUser>(p, R.layout.item_vote_gift_user_add) {

    override fun setData(data: VoteUser) {
        with(ItemVoteGiftUserAddBinding.bind(itemView)) {
            imgAdd.setOnClickListenerDebounced {
                // bindingAdapterPosition is read when the tap happens, so moves since binding are
                // reflected; it is NO_POSITION (-1) if the holder is no longer bound.
                inner.innerClick(bindingAdapterPosition, data, imgAdd)
            }
        }
    }

}
