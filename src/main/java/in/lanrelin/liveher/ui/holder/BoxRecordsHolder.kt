/*
 * Fills one row of a diamond-box claim list from a BoxRecordsBean, binding the item view afresh on
 * each setData call. The row shows the name colored by VIP identity, the avatar with its mic
 * frame, the bean count and the VIP medal, and the top-one badge appears only on the first row.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemDiamondBoxClaimedBinding
import `in`.lanrelin.liveher.model.response.BoxRecordsResponse
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class BoxRecordsHolder(itemView: ViewGroup) :
    BaseViewHolder<BoxRecordsResponse.BoxRecordsBean>(itemView, R.layout.item_diamond_box_claimed) {
    override fun setData(data: BoxRecordsResponse.BoxRecordsBean) {
         ItemDiamondBoxClaimedBinding.bind(itemView).apply {
            txtComuseName.run {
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
             // Shows beans, where the gift-box row shows got_num.
             txtComuseDiamonds.text = data.beans.toString()
             imgComuseVipbadge.setTycoon(data.vipMedal)
             // INVISIBLE instead of GONE keeps the badge's space on later rows, so names stay
             // aligned with the first row.
             imgComuseTop1badge.visibility=if (dataPosition == 0) View.VISIBLE else View.INVISIBLE
         }
    }
}
