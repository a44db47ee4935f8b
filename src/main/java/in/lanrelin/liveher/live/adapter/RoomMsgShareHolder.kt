/*
 * Binds the room's share bubble. On every bind it rounds the row and sets a tap listener. A tap
 * posts ShareRoomEvent on the default EventBus and logs an app_page_display_detail event whose
 * ps_desc is a JSON object holding the current room id.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.ShareRoomEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

// 房间内分享消息气泡
internal class RoomMsgShareHolder(p: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(p, R.layout.item_room_share_msg) {
    override fun setData(data: ZegoRoomMessage) {
        super.setData(data)
        itemView.apply {
            // None of this depends on the message data; the same setup is applied again each time
            // the row is bound.
            toRoundRect(24.dp)
            setOnClickListenerDebounced {
                EventBus.getDefault().post(ShareRoomEvent())
                // Built inside the listener, so the room id is the one current at tap time, not at
                // bind time.
                val params = toJson {
                    put("room_id", RoomBizV2.instance.roomID)
                }
                Count.instance.onEventV2(
                    "app_page_display_detail",
                    mapOf(
                        "target_type" to "2",
                        "target_act_type" to 1172,
                        "ps" to 9010,
                        "scene" to "0-0",
                        "ps_desc" to params
                    )
                )
            }
        }
    }
}
