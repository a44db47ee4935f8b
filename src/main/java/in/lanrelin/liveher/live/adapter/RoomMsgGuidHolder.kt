/*
 * Binds a tappable guide message row in the room chat and reports two room_special_msg events for
 * it, both tagged with guidBtnType and the current room id. One event carries collectAction and
 * fires on every bind. The other carries useAction and fires on a tap, which also posts
 * FastMsgEvent(1) on the default EventBus.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomGuidMsgBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.FastMsgEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * Key names shared by the show event and the tap event, so both records can be grouped by action
 * and type.
 */
private val spAction = "room_special_msg_action"
private val spType = "room_special_msg_type" // 特殊消息类型

private val collectAction = 1
private val useAction = 2 // 按钮点击

private val guidBtnType = 2

internal class RoomMsgGuidHolder(p: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_room_guid_msg) {
    override fun setData(data: ZegoRoomMessage) {
        super.setData(data)
        ItemRoomGuidMsgBinding.bind(itemView).apply {
            // The listener is set again on every bind, and the room id is read when the tap
            // happens rather than when the row is bound.
            root.setOnClickListenerDebounced {
                EventBus.getDefault().post(FastMsgEvent(1))
                Count.instance.onEventV2(
                    "room_special_msg",
                    mapOf(spAction to useAction, spType to guidBtnType, "room_id" to RoomBizV2.instance.roomID)
                )
            }

            root.toRoundRect(100.dp)
        }
        // Runs on each bind, including when a row scrolls back into view, so it counts displays
        // rather than distinct messages.
        Count.instance.onEventV2(
            "room_special_msg",
            mapOf(spAction to collectAction, spType to guidBtnType, "room_id" to RoomBizV2.instance.roomID)
        )
    }
}
