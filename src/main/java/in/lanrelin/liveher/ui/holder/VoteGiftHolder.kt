/*
 * Binds one ranked vote-gift row: its adapter position as the index, the vote count after a
 * multiplication sign, the gift icon, a circle-cropped avatar and the user name. Rows whose aid
 * matches the room's current uid are styled differently. Debounced taps on the vote button are
 * forwarded to the listener with the position, the item and the button.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteGiftBinding
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftHolder(itemView: ViewGroup, val innerItemOnclickListener: InnerItemOnclickListener<OptionItem>) :
    BaseViewHolder<OptionItem>(itemView, R.layout.item_vote_gift) {

    @SuppressLint("ResourceType")
    override fun setData(data: OptionItem) {
        val binding = ItemVoteGiftBinding.bind(itemView)
        binding.txtIndex.text = bindingAdapterPosition.toString()
        binding.txtNum.text = "×" + data.votesNum
        binding.imgIcon.loadImage(data.giftIcon, context)
        binding.imgHead.loadImage(data.userHead, context) { circleCrop() }
        binding.txtName.text = data.userName
        // The current user's own row gets the f5C5059 color and every other row gets white.
        binding.txtName.setTextColor(
            (if (
                TextUtils.equals(RoomBizV2.getInstance().myUid, data.aid)
            ) R.color.f5C5059 else R.color.white).getIntCol()
        )
        // The vote button is selected only when aid differs from the current uid, so it stays
        // unselected on the user's own row.
        binding.txtVote.isSelected = RoomBizV2.getInstance().myUid != data.aid
        binding.txtVote.setOnClickListenerDebounced {
            // The position is read when the click happens, not at bind time, so the listener gets
            // the row's current adapter position.
            innerItemOnclickListener.innerClick(
                bindingAdapterPosition,
                data,
                binding.txtVote
            )
        }
    }
}
