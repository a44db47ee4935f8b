/*
 * Binds one row of an ended gift vote from an OptionItem: position, vote count, gift icon,
 * circle-cropped voter head and name. The name is colored by comparing the item's aid with the
 * current user's uid from RoomBizV2.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteGiftEndBinding
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftEndHolder(itemView: ViewGroup) :
    BaseViewHolder<OptionItem>(itemView, R.layout.item_vote_gift_end) {
    @SuppressLint("ResourceType")
    override fun setData(data: OptionItem) {
        with(ItemVoteGiftEndBinding.bind(itemView)) {
            // The index is bindingAdapterPosition exactly as the adapter reports it, so the row at
            // position 0 shows 0.
            txtIndex.text = "$bindingAdapterPosition"
            txtNum.text = "×${data.votesNum}"
            imgIcon.loadImage(data.giftIcon, context)

            imgHead.loadImage(data.userHead, context) {
                circleCrop()
            }
            txtName.text = data.userName
            // TextUtils.equals treats two nulls as equal and a null against a non-null as
            // different. A match picks green_400, and anything else picks red_ff3e62.
            txtName.setTextColor(
                getIntCol(
                    if (TextUtils.equals(
                            RoomBizV2.getInstance().myUid,
                            data.aid
                        )
                    ) R.color.green_400 else R.color.red_ff3e62
                )
            )
        }
    }

}
