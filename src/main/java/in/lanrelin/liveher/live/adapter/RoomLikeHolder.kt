/*
 * Shows a room's like count as a tappable row. Tapping logs a display event for the current room
 * and then opens the like ranking dialog for that same room. Both are keyed on RoomBizV2's current
 * roomID rather than on the bound data.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.annotation.Keep

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomLikeItemBinding
import `in`.lanrelin.liveher.expansion.toActivity
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.dialog.RoomLikeRankDialog
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.NumberUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
//直播间点赞数
class RoomLikeHolder(val mContext: Context, val parent: ViewGroup) :
    BaseViewHolder<ContributionData>(parent, R.layout.room_like_item) {
    override fun setData(data: ContributionData) {
        val binding = RoomLikeItemBinding.bind(itemView)
        // content holds the count as text and must parse as a Long, since toLong throws otherwise;
        // the number is then formatted for display.
        binding.mText.text = NumberUtil.formatNumberNew(data.content.toLong())
        binding.root.setOnClickListenerDebounced {
            Count.getInstance()
                .onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1047,
                        "ps" to 60,
                        "scene" to "0-0",
                        "ps_desc" to toJson {
                            put("room_id", RoomBizV2.getInstance().roomID)
                        })
                )
            // The dialog needs a FragmentManager, so it is only shown when the context resolves to
            // an activity, while the analytics event above is sent either way.
            val activity = mContext.toActivity()
            if (activity != null) {
                val fm = activity.supportFragmentManager
                RoomLikeRankDialog.newInstance(RoomBizV2.getInstance().roomID).show(fm)
            }

        }
    }
}
