/*
 * Fills a row of the bottom online-user list with the same profile visuals as the other holders,
 * plus a role icon and an on-mic marker. It has no click callback. Every branch sets visibility
 * explicitly, so a recycled row never keeps the role icon or mic marker of the user it showed
 * before.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBottomUserBinding
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomOnlieUserDetailHolder(p: ViewGroup) :
    BaseViewHolder<RoomOnlineUserBean>(p, R.layout.item_room_bottom_user) {

    override fun setData(data: RoomOnlineUserBean) {
        itemView.apply {
            val mBinding = ItemRoomBottomUserBinding.bind(this)
            mBinding.imgOnlineuserItemHead.load(
                Frame = data.micFrame,
                url = data.head
            )
            mBinding.imgOnlineuserItemBadge.setTycoon(data.vipMedal)
            mBinding.ulvOnlineuserLevel.setLevel(data.ulvl)
            mBinding.bvOnlineuserBadge.set(data.badge)
            mBinding.txtOnlineuserItemName.text = data.name
            mBinding.txtOnlineuserItemName.setGender(data.gender)
            // Role 0 gets the owner icon, 1 the vice or admin icon, and 3 the coserver icon. Role
            // 2 and any other value hide the icon.
            when (data.role) {
                0 -> {
                    mBinding.imgOnlineuserRole.setImageResource(R.drawable.icon_bottom_user_owner)
                    mBinding.imgOnlineuserRole.visibility = View.VISIBLE
                }
                1 -> {
                    // viceHost is read only for role 1. Role 1 with viceHost 1 shows the vice
                    // icon; with 0 or any other value it shows the admin icon.
                    if (data.viceHost == 1) {
                        mBinding.imgOnlineuserRole.setImageResource(R.drawable.icon_bottom_user_vice)
                    } else {
                        mBinding.imgOnlineuserRole.setImageResource(R.drawable.icon_bottom_user_admin)
                    }
                    mBinding.imgOnlineuserRole.visibility = View.VISIBLE
                }
                3 -> {
                    mBinding.imgOnlineuserRole.setImageResource(R.drawable.icon_bottom_user_coserver)
                    mBinding.imgOnlineuserRole.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.imgOnlineuserRole.visibility = View.GONE
                }
            }
            // Mic state is read from RoomBizV2 at bind time, so the marker changes only when the
            // row is bound again.
            mBinding.imgOnlineuserMic.visibility =
                if (RoomBizV2.instance.isMicOn(data.aid)) View.VISIBLE else View.GONE

            RoomBizV2.instance.findContributionDataByUid(data.aid).apply {
                mBinding.mContributeRankView.set(
                    this.rankType, this.rank
                )
            }
        }

    }


}
