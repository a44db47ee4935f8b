/*
 * Binds a contribution count row that shows the content string in mText. A tap logs an analytics
 * event tagged with the current room id, then opens the room contribution dialog. It follows the
 * same click flow as the avatar holder. It differs only in its layout, in showing text instead of
 * avatars, and in the target_act_type code sent with the event.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomContributeNumItemBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.dialog.RoomContributionDialog
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class RoomContributeNumHolder(val mContext: Context, val parent: ViewGroup)
    : BaseViewHolder<ContributionData>(parent, R.layout.room_contribute_num_item) {

    override fun setData(data: ContributionData) {
        val binding = RoomContributeNumItemBinding.bind(itemView)
        // The text is shown verbatim with no parsing or formatting, so empty content shows empty
        // text.
        binding.mText.text = data.content


        binding.root.setOnClickListenerDebounced {
            Count.getInstance().onEventV2(
                "app_page_display_detail",
                mapOf(
                    "target_type" to "2",
                    "target_act_type" to 1046,
                    "ps" to 60,
                    "scene" to "0-0", "ps_desc" to toJson { put("room_id", RoomBizV2.getInstance().roomID) }
                )
            )
            // The dialog is built from the room id held by RoomBizV2 at tap time.
            val contributionDialog = RoomContributionDialog.newInstance(RoomBizV2.getInstance().roomID)
            contributionDialog.show((mContext as AppCompatActivity).supportFragmentManager)
        }
    }
}
