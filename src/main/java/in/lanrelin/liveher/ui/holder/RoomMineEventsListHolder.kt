/*
 * Binds one event card in the user's own event lists. The constructor's type picks the variant: 0
 * shows the room name and the room icon, while any other value shows the description and hides the
 * icon.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMineEventsListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomMineEventsListHolder(p: ViewGroup, private val type: Int) : BaseViewHolder<RoomEvents>(p, R.layout.item_room_mine_events_list) {

    override fun setData(data: RoomEvents) = ItemRoomMineEventsListBinding.bind(itemView).run {
        imgPic.loadImage(data.eventCoverUrl, context) {
            // The 8 dp corner radius is converted to pixels. The placeholder follows night mode at
            // bind time.
            transform(CenterCropRoundCornerTransform(SizeUtils.dp2px(8f)))
            placeholder(if (NightModeUtil.getNightMode()) R.drawable.room_events_cover_night else R.drawable.room_events_cover_day)
        }
        // startTime is multiplied by the Long 1000L, so the product stays in Long arithmetic. For
        // example, 1,700,000,000 becomes 1,700,000,000,000 without Int overflow.
        txtTime.text = TimeUtils.getRoomEventTime(context, data.startTime * 1000L)
        txtName.text = data.name
        txtPastDesc.text = if (type == 0) data.roomName else data.desc
        imgRoom.visibility = if (type == 0) View.VISIBLE else View.GONE
        // subNum is shown as plain text.
        txtType.text = data.subNum.toString()
    }
}
