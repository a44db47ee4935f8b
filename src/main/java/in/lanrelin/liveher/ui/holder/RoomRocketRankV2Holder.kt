/*
 * Fills one row of a rocket ranking list from a RocketRankV2 entry. Tapping the avatar posts an
 * OpenInfoCardEvent on the default EventBus with the entry's uid, head and name, so whichever
 * subscriber is registered handles it. The row background comes from RocketResManager, not from
 * the entry.
 */
package `in`.lanrelin.liveher.ui.holder

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderRoomRocketRankV2Binding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.utils.NumberUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class RoomRocketRankV2Holder(parent: ViewGroup, val mContext: Context)
	: BaseViewHolder<RocketRankV2>(parent, R.layout.holder_room_rocket_rank_v2) {
	
	override fun setData(data: RocketRankV2) {
		val binding = HolderRoomRocketRankV2Binding.bind(itemView)
		
		// A rank of 0 or below shows a dash, so rank 3 shows "3" and rank 0 shows "-".
		binding.mRankTv.text = if (data.rank > 0)  "${data.rank}" else "-"
		
		binding.mAvatarIv.loadHead(data.head, mContext)
		// The listener is set again on every bind, so a reused row always posts the data it was
		// last bound to.
		binding.mAvatarIv.setOnClickListenerDebounced {
			EventBus.getDefault().post(OpenInfoCardEvent().apply {
				aid = data.uid
				head = data.head
				name = data.name
			})
		}
		binding.mUnameTv.setIcon(data.vipMedal, mContext, 14, Gravity.END)
		binding.mUnameTv.text = data.name
		// Points are formatted by NumberUtil first and the result is inserted into the
		// room_gl_range string.
		binding.mGLValueTv.text = R.string.room_gl_range.strV(NumberUtil.formatNumberNew(data.points))
		binding.mItemBg.setBackgroundResource(RocketResManager.getRankItemBg())
	}
}
