/*
 * Binds a chat row showing the sender's avatar and inviting the user onto a mic. Every bind sends
 * a room_special_msg statistic with action 1 and type 3, and a tap posts TakeMicEvent(1) and sends
 * the same statistic with action 2. Both events carry the current room ID from the RoomBizV2
 * singleton. A row that is rebound while scrolling is counted again each time.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemMicGuidMsgBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.TakeMicEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RoomMicGuidHolder(parent: ViewGroup) :
    BaseViewHolder<ZegoRoomMessage>(parent, R.layout.item_mic_guid_msg) {


    override fun setData(data: ZegoRoomMessage?) {
        super.setData(data)
        val mBinding = ItemMicGuidMsgBinding.bind(itemView)
        // With null data the avatar, rounding and click listener are all skipped, but the action 1
        // event below still fires.
        if (data!=null){
            // The default avatar is shown while loading and on failure, and the image is cropped
            // to a circle.
            mBinding.ivHead.loadImage(data.fromUserHead, mBinding.ivHead.context){
                placeholder(R.drawable.ic_default_avatar)
                error(R.drawable.ic_default_avatar)
                circleCrop()
            }
            mBinding.root.toRoundRect(100.dp)
            mBinding.root.setOnClickListenerDebounced {
                EventBus.getDefault().post(TakeMicEvent(1))
                // The room ID is read when the tap happens, so it reflects the room at that
                // moment, not at bind time.
                Count.getInstance().onEventV2(
                    "room_special_msg", mapOf(
                        "room_special_msg_action" to 2,
                        "room_special_msg_type" to 3,
                        "room_id" to RoomBizV2.Companion.getInstance().roomID
                    )
                )
            }

        }
        // This is outside the null check, so it runs on every call, even when data is null.
        Count.getInstance().onEventV2(
            "room_special_msg", mapOf(
                "room_special_msg_action" to 1,
                "room_special_msg_type" to 3,
                "room_id" to RoomBizV2.Companion.getInstance().roomID
            )
        )
    }




}
