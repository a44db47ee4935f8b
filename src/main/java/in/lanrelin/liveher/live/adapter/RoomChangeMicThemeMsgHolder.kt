/*
 * Binds a room chat row announcing a mic theme change, using the same layout as other common
 * messages. It loads the head image from data.content, shows the sender's contribution rank, and
 * formats the notice with fromUserName taken directly from the message. Tapping the head posts an
 * info-card event carrying only the id, head and name.
 */
package `in`.lanrelin.liveher.live.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomCommonMsgBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 更换麦序主题
 */
class RoomChangeMicThemeMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_room_common_msg) {
    @SuppressLint("SetTextI18n")
    override fun setData(data: ZegoRoomMessage) {

        ItemRoomCommonMsgBinding.bind(itemView).apply {
            ivHead.setOnClickListenerDebounced {
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    aid = data.fromUserID
                    // The card's head is data.content, the same value loaded into ivHead below. No
                    // vip, level or badge is set.
                    head = data.content
                    name = data.fromUserName
                })
            }

            ivHead.loadImage(data.content, ivHead.context) {
                placeholder(R.mipmap.default_circle_head)
                circleCrop()
            }

            // The rank is looked up by sender id from RoomBizV2's contribution data.
            val contribution = RoomBizV2.instance.findContributionDataByUid(data.fromUserID)
            mContributeRankView.set(contribution.rankType, contribution.rank)
            tvDesc.text = Html.fromHtml(context.getString(R.string.my_mics_theme, data.fromUserName))

        }

    }
}
