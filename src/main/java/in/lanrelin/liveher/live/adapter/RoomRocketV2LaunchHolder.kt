/*
 * Shows a rocket-launch announcement that links to another room. The message's decoded contentObj
 * must be a RocketV2LaunchPlatformMessage. Its rocket level picks the icon, its room name fills an
 * HTML-formatted string, and its source room id is posted on the EventBus when the row is tapped.
 */
package `in`.lanrelin.liveher.live.adapter

import android.text.Html
import android.view.ViewGroup
import com.qualebex.proto.BrarimexProtoRoom.RocketV2LaunchPlatformMessage
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomRocketV2LaunchBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RoomRocketV2LaunchHolder(parent: ViewGroup) : BaseViewHolder<ZegoRoomMessage>(
    parent,
    R.layout.item_room_rocket_v2_launch,
) {
    override fun setData(data: ZegoRoomMessage) {
        // Any other payload type makes setData return before the binding is touched.
        val obj = data.contentObj as? RocketV2LaunchPlatformMessage ?: return
        ItemRoomRocketV2LaunchBinding.bind(itemView).apply {
            mRocketIconIv.setImageResource(RocketResManager.getLaunchMsgIcon(obj.rocketLevel))
            // The room name is inserted into the resource string first, and the result is then
            // parsed as HTML, so markup inside the resource takes effect.
            mContentTv.text = Html.fromHtml(R.string.rocket_launch_msg_content.strV(obj.roomName))
            root.setOnClickListenerDebounced {
                // The RoomParams posted on tap carries the announcing message's fromRoomId, not
                // the current room.
                EventBus.getDefault().post(RoomParams(obj.fromRoomId))
            }
        }
    }

}
