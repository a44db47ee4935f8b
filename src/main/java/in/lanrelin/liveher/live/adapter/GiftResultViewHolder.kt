/*
 * Binds one row of a vote gift result list: its rank, the user's name and vote count, with a tap
 * that opens that user's info card.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomVoteGiftResultItemBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class GiftResultViewHolder(parent:ViewGroup):BaseViewHolder<OptionItem>(parent,R.layout.room_vote_gift_result_item) {
    override fun setData(data: OptionItem) {

        val binding = RoomVoteGiftResultItemBinding.bind(itemView)
        // Rank is one-based from the adapter position, so position 0 shows "1." before the name.
        binding.mContentText.text="${dataPosition+1}."+data.userName
        binding.mNum.text="\u00d7"+data.votesNum
        binding.mItem.setOnClickListenerDebounced {
            // Rows with an empty aid do nothing when tapped.
            if (data.aid.length>0){
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    this.aid= data.aid
                    this.head=data.userHead
                    this.name=data.userName
                })
            }
        }
    }
}
