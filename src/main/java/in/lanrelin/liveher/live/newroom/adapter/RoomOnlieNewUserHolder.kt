/*
 * Fills one row of the online-user list for a newly arrived user: avatar with mic frame, tycoon
 * badge, level, badge, gender-tinted name, a visible mTxtNew marker and the contribution rank. Two
 * buttons, invite-mic and greet, report taps through onClick with a view id, the bound bean and
 * dataPosition. Whether those buttons show depends on RoomBizV2.instance, which holds the viewer's
 * uid and role and the mic seats.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomOnlineNewUserBinding
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * One callback serves both buttons. Its first argument, R.id.iv_invite_mic or R.id.iv_greet_entry,
 * tells the caller which one was tapped.
 */
class RoomOnlieNewUserHolder(p: ViewGroup, val onClick: (Int, RoomOnlineUserBean, Int) -> Unit) :
    BaseViewHolder<RoomOnlineUserBean>(p, R.layout.item_room_online_new_user) {
    override fun setData(data: RoomOnlineUserBean) {
        itemView.apply {
            val mBinding = ItemRoomOnlineNewUserBinding.bind(this)
            mBinding.imgOnlineuserItemHead.load(data.micFrame, data.head)
            mBinding.imgOnlineuserItemBadge.setTycoon(data.vipMedal)
            mBinding.ulvOnlineuserLevel.setLevel(data.ulvl)
            mBinding.bvOnlineuserBadge.set(data.badge)
            mBinding.mTxtNew.visibility = View.VISIBLE
            mBinding.txtOnlineuserItemName.text = data.name
            mBinding.txtOnlineuserItemName.setGender(data.gender)
            mBinding.mImgInviteMic.isEnabled = data.mInviteEnabled
            // Shown only when the viewer is owner, vice or admin, the row is not the viewer, and
            // this user is not on mic. An admin on their own row, or a user already on mic, gets
            // no button.
            mBinding.mImgInviteMic.visibility = if (RoomBizV2.instance.isOwnerOrViceOrAdmin() && data.aid != RoomBizV2.instance.myUid && !RoomBizV2.instance.isMicOn(data.aid)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mBinding.mImgInviteMic.setImageResource(if (data.mInviteEnabled) R.drawable.icon_mic_invite_enable else R.drawable.icon_mic_invite_disable)
            mBinding.mImgInviteMic.setOnClickListenerDebounced {
                onClick.invoke(R.id.iv_invite_mic, data, dataPosition)
            }
            mBinding.mTxtNew.visibility = View.VISIBLE
            mBinding.mImgGreet.visibility =
                if (data.aid != RoomBizV2.instance.myUid) View.VISIBLE else View.GONE
            // Greeting is possible only while greetStatus is 0. The icon below reads isEnabled
            // back, so the icon and the enabled state always match.
            mBinding.mImgGreet.isEnabled = data.greetStatus == 0
            mBinding.mImgGreet.setImageResource(if (mBinding.mImgGreet.isEnabled) R.drawable.icon_entry_room_greet_enable else R.drawable.icon_entry_room_greet_disable)
            mBinding.mImgGreet.setOnClickListenerDebounced {
                onClick.invoke(R.id.iv_greet_entry, data, dataPosition)
            }
            RoomBizV2.instance.findContributionDataByUid(data.aid).apply {
                mBinding.mContributeRankView.set(
                    this.rankType, this.rank
                )
            }
        }
    }

}
