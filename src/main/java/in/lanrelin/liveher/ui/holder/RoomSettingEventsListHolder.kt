/*
 * Binds one room event card and sends taps on its share area, cover and subscribe area to the
 * optional InnerItemOnclickListener. Each tap passes the adapter position, the RoomEvents item and
 * the tapped view, so the listener can tell the three apart. The status, isSubscribed, holderType
 * and loading fields decide which parts show. Each branch sets every affected view itself, so a
 * reused row keeps no state from an earlier item.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomSettingEventsListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import com.blankj.utilcode.util.SizeUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * innerListener is nullable and can be reassigned. While it is null, taps do nothing.
 */
class RoomSettingEventsListHolder(p: ViewGroup, var innerListener: InnerItemOnclickListener<RoomEvents>?)
	: BaseViewHolder<RoomEvents>(p, R.layout.item_room_setting_events_list) {
	
	override fun setData(data: RoomEvents) {
		val binding = ItemRoomSettingEventsListBinding.bind(itemView)
		
		//活动封面
		binding.imgCover.loadImage(data.eventCoverUrl, context) {
			transform(CenterCropRoundCornerTransform(SizeUtils.dp2px(12F)))
			// Night mode is checked at bind time, so rows bound before a mode change keep the old
			// placeholder.
			placeholder(if (NightModeUtil.getNightMode()) R.drawable.ic_def_event_cover_dark else R.drawable.ic_def_event_cover_light)
		}
		//活动名字
		binding.txtEventsTitle.text = data.name
		//活动报名人数
		binding.txtSubNum.text = data.subNum.toString()
		//活动类型图标
		binding.imgType.loadImage(data.typeIcon, context)
		//活动类型文案
		binding.txtType.text = data.typeName
		//活动时间
		binding.txtSubTime.text = TimeUtils.getRoomEventTime(context, data.startTime * 1000)
		
		// Code 2, 3 or 4 picks a specific label. Any other code falls back to events_time_start.
		when (TimeUtils.getRoomEventMineListTime(data.startTime * 1000)) {
			2 -> binding.txtEventsTime.text = context.getString(R.string.events_time_today_start)
			3 -> binding.txtEventsTime.text = context.getString(R.string.events_time_tommorrow_start)
			4 -> binding.txtEventsTime.text = context.getString(R.string.events_time_hot_name)
			else -> binding.txtEventsTime.text = context.getString(R.string.events_time_start)
		}
		
		//活动时间文案
		binding.txtEventsTime.visibility = if (data.holderType == 1) View.VISIBLE else View.GONE
		
		
		binding.layoutShare.setOnClickListenerDebounced {
			// bindingAdapterPosition is read when the tap happens, so it gives the row's current
			// position rather than the one it had at bind time.
			innerListener?.innerClick(bindingAdapterPosition, data, binding.layoutShare)
		}
		binding.imgCover.setOnClickListenerDebounced {
			innerListener?.innerClick(bindingAdapterPosition, data, binding.imgCover)
		}
		binding.layoutSub.setOnClickListenerDebounced {
			innerListener?.innerClick(bindingAdapterPosition, data, binding.layoutSub)
		}
		
		binding.layoutShare.visibility = View.VISIBLE
		// Status 1 hides the subscribe area and shows groupNow instead of groupTime. Any other
		// status shows the subscribe toggle and the time group.
		if (data.status == 1) {
			binding.layoutSub.visibility = View.GONE
			binding.groupNow.visibility = View.VISIBLE//立即参与UI
			binding.groupTime.visibility = View.GONE
			
		} else {
			binding.layoutSub.visibility = View.VISIBLE
			// isSelected is the inverse of the subscription. isSubscribed 0 gives a selected
			// layoutSub with the events_join text, and 1 gives an unselected one with
			// events_cancel_join.
			binding.layoutSub.isSelected = data.isSubscribed != 1
			if (data.isSubscribed == 1) {
				binding.txtJoinText.text = context.getString(R.string.events_cancel_join)
			} else {
				binding.txtJoinText.text = context.getString(R.string.events_join)
			}
			
			binding.groupNow.visibility = View.GONE//立即参与UI
			binding.groupTime.visibility = View.VISIBLE
		}
		
		if (data.loading) {
			binding.loadingView.visibility = View.VISIBLE
			// INVISIBLE hides the icon while keeping its space in the layout.
			binding.imgJoinIcon.visibility = View.INVISIBLE
		} else {
			binding.loadingView.visibility = View.GONE
			binding.imgJoinIcon.visibility = View.VISIBLE
		}
		
	}
}
