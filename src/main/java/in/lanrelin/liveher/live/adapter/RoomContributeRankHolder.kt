/*
 * Binds a one-line rank hint whose wording and color depend on data.content. The exact value "99"
 * shows the fixed room_seat_tips2 string. Any other non-empty value is formatted into
 * room_seat_tips1. Empty content clears the text view.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributeItemBinding
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class RoomContributeRankHolder(val mContext: Context, val parent: ViewGroup)
    : BaseViewHolder<ContributionData>(parent, R.layout.room_contribute_item) {

    override fun setData(data: ContributionData) {
        val binding = RoomContributeItemBinding.bind(itemView)
        if (data.content == "99") {
            binding.mText.setTextColor(-1)
            binding.mText.text = mContext.getString(R.string.room_seat_tips2)
        } else if (data.content.isNotEmpty()) {
            val color = Color.parseColor("#FFFFF66A")
            binding.mText.setTextColor(color)
            // The content is passed as the format argument, so content "3" fills the argument slot
            // of room_seat_tips1.
            binding.mText.text = mContext.getString(R.string.room_seat_tips1, data.content)
        } else {
            binding.mText.text = ""
        }
    }
}
