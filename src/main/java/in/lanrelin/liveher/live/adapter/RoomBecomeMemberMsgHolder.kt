/*
 * Binds one room chat row for a member message. It looks up the sender's display info by name
 * through VIPResManager, loads their head image as a circle, shows their contribution rank from
 * RoomBizV2, and writes a description built from the looked-up name. Tapping the head posts an
 * OpenInfoCardEvent on the default EventBus.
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
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 成为守护消息
 */
class RoomBecomeMemberMsgHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_room_common_msg) {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(data: ZegoRoomMessage) {

        // The lookup is keyed by fromUserName, while the rank lookup below is keyed by fromUserID.
        // The head, name, vip, level and badge used in this row all come from this one result.
        val item = VIPResManager.getInstance().getNameInfo(data.fromUserName)
        ItemRoomCommonMsgBinding.bind(itemView).apply {
            // The listener closes over this call's data and item, so it is set on every bind to
            // match the current message.
            ivHead.setOnClickListenerDebounced {
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    aid = data.fromUserID
                    head = item.head
                    name = item.name
                    vip = item.vip
                    ulvl = item.level
                    badge = item.badge
                })
            }

            ivHead.loadImage(item.head, ivHead.context) {
                placeholder(R.mipmap.default_circle_head)
                circleCrop()
            }

            val contribution = RoomBizV2.instance.findContributionDataByUid(data.fromUserID)
            mContributeRankView.set(contribution.rankType, contribution.rank)
            // The name is placed into the string resource first, and the whole result is then
            // parsed as HTML.
            tvDesc.text = Html.fromHtml(context.getString(R.string.sofa_notice, item.name))
        }
    }
}
