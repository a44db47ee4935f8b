/*
 * Fills one row of a gift-box claim list from a BoxRecordsBean, binding the item view afresh on
 * each setData call. The row shows the name colored by VIP identity, the avatar with its mic
 * frame, the claimed count, the gift icon and the VIP medal, and the top-one badge appears only on
 * the first row.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemGiftBoxClaimedBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.BoxRecordsResponse
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class BoxGiftRecordsHolder(itemView: ViewGroup) :
    BaseViewHolder<BoxRecordsResponse.BoxRecordsBean>(itemView, R.layout.item_gift_box_claimed) {
    override fun setData(data: BoxRecordsResponse.BoxRecordsBean) {
        ItemGiftBoxClaimedBinding.bind(itemView).apply {
            txtComuseName.run {
                // LEFT is absolute and START follows layout direction, so right-to-left locales
                // align the name to the right.
                gravity = if (SystemUtils.isRTL()) Gravity.START else Gravity.LEFT
                text = data.name
                setTextColor(
                    VIPResManager.getInstance()
                        .getVipNameColor(data.identify, "#262626")
                )
            }

            imgComuseHead.load(
                data.micFrame,
                data.head
            )
            // The count comes from got_num, not from beans as in the diamond-box row.
            txtComuseDiamonds.text = data.got_num.toString()
            val giftIcon=data.gift_icon

            imgComuseIcon.loadImage(giftIcon,context)

            imgComuseVipbadge.setTycoon(data.vipMedal)

            // INVISIBLE keeps the badge's space on every other row, so names stay aligned with the
            // first row.
            imgComuseTop1badge.visibility=if (dataPosition == 0) View.VISIBLE else View.INVISIBLE
        }
    }
}
