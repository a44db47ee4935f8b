/*
 * Binds one gift vote record for display only: the voter's circular avatar and name, the gift
 * icon, and the vote count formatted through the txt_gift_num string resource.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteRecordGiftListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.VoteData
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteRecordGiftListHolder(p: ViewGroup) :
    BaseViewHolder<VoteData>(p, R.layout.item_vote_record_gift_list) {

    override fun setData(data: VoteData) {
        with(ItemVoteRecordGiftListBinding.bind(itemView)) {
            imgHead.loadImage(data.userHead,context){
                circleCrop()
            }
            txtName.text = data.userName
            imgIcon.loadImage(data.giftIcon,context)
            // votesNum is turned into a string first, so the format argument is text rather than a
            // number.
            txtNum.text = context.getString(R.string.txt_gift_num,"${data.votesNum}")
        }
    }

}
