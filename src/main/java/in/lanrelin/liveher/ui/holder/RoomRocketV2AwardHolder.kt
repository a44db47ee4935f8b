/*
 * Renders one rocket reward entry. It shows a name label chosen by resourceType, a price with a
 * currency icon, the reward icon, and an optional avatar and preview control. The caller-supplied
 * previewListener receives the Rewards item when the preview icon is tapped. The number color and
 * the background come from RocketResManager, so every row follows its current resources.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListRoomRocketv2AwardBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setCurrencyIcon
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.live.Rewards
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomRocketV2AwardHolder(p: ViewGroup,
                              val previewListener: (Rewards) -> Unit,
                              val mContext: Context)
	: BaseViewHolder<Rewards>(p, R.layout.item_list_room_rocketv2_award) {
	
	@SuppressLint("SetTextI18n")
	override fun setData(data: Rewards) {
		val binding = ItemListRoomRocketv2AwardBinding.bind(itemView)
		
		// Values not listed here, such as 5 or 10, leave the name blank.
		binding.mAwardNameTv.text = when (data.resourceType) {
			1 -> getStr(R.string.s215)
			2 -> getStr(R.string.s839)
			3 -> getStr(R.string.s847)
			4 -> getStr(R.string.s483)
			6 -> getStr(R.string.s831)
			7 -> getStr(R.string.s885)
			8 -> getStr(R.string.s825)
			9 -> getStr(R.string.s1331)
			11 -> getStr(R.string.s329)
			
			-2 -> getStr(R.string.s38)
			-3 -> getStr(R.string.s547)
			else -> ""
		}
		
		binding.mAwardNumTv.setTextColor(RocketResManager.getRewardNumTextColor())
		binding.mAwardNumTv.text = "${data.resourcePrice}"
		// price type 1 shows no currency icon
		val currencyType = if (data.resourcePriceType == 1) 0
		else data.resourcePriceType
		// Every price type except 1 passes through unchanged, so type 2 gives currency type 2. The
		// icon is sized with getDp(10) and placed at the end of the text.
		binding.mAwardNumTv.setCurrencyIcon(currencyType, getDp(10), gravity = Gravity.END)
		binding.mAwardIv.loadImage(data.resourceIcon, mContext)
		
		val isMine = data.resourceType == 2 || data.resourceType == 7
		// The avatar comes from CommonApplication's myHead, not from the reward, and is loaded
		// only for types 2 and 7. Visibility is set on every bind so reused rows hide it for other
		// types.
		if (isMine) binding.mAvatarIv.loadHead(CommonApplication.getInstance().myHead, mContext)
		binding.mAvatarIv.visibility = if (isMine) View.VISIBLE else View.GONE
		
		val isPreviewed = data.resourceType == 3 || data.resourceType == 8
		binding.mPreViewIv.visibility = if (isPreviewed) View.VISIBLE else View.GONE
		// The listener is attached even when the icon is GONE. It can only be tapped for types 3
		// and 8, where the icon is visible.
		binding.mPreViewIv.setOnClickListenerDebounced {
			previewListener(data)
		}
		
		binding.mRewardBg.setBackgroundResource(RocketResManager.getRewardBg())
	}
}
