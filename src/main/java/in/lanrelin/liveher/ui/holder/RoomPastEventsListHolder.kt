/*
 * Binds one past-event card: cover, elapsed-time text, name, description, and the subscriber,
 * gift-sender and total-cost figures.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomPastEventsListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomPastEventsListHolder(p: ViewGroup) : BaseViewHolder<RoomEvents>(p, R.layout.item_room_past_events_list) {

    override fun setData(data: RoomEvents) = ItemRoomPastEventsListBinding.bind(itemView).run {
        imgPic.loadImage(data.eventCoverUrl, context) {
            transform(CenterCropRoundCornerTransform(SizeUtils.dp2px(8f)))
            placeholder(if (NightModeUtil.getNightMode()) R.drawable.room_events_cover_night else R.drawable.room_events_cover_day)
        }
        // startTime is scaled by 1000 in Long arithmetic. The resulting past-time string is then
        // inserted into the holder_time format string.
        txtTime.text = context.getString(R.string.holder_time, TimeUtils.getRoomEventPastTime(data.startTime * 1000L))
        txtName.text = data.name
        txtPastDesc.text = data.desc
        txtPastEventSub.text = data.subNum.toString()
        // The counts are converted with toString(), while totalCost below is assigned as it comes.
        txtPastEventUser.text = data.sendGiftUserNum.toString()
        txtPastEventWin.text = data.totalCost
    }
}
