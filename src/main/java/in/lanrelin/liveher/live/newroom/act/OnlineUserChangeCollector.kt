/*
 * Applies one online-user change: the total always updates the label and the gift panel count, and
 * then the list is cleared, added to, replaced or shrunk.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class OnlineUserChangeCollector(val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomOnlineUser> {
    override suspend fun emit(value: RoomViewModel.RoomOnlineUser) {
        activity.topFunBinding.txtRoomUserNum.text = value.mTotalNumbers.toString()
        activity.mGiftPanelViewModel.mRoomPeopleNum = value.mTotalNumbers
        // A clear skips the change type.
        if (value.mIsClear) {
            // 清除房间内用户列表
            activity.onlieUserAdapter.clear()
        } else {
            // Other types update only the count.
            when (value.mUserChangeType) {
                1 -> { // 更新
                    // The user gets its contribution rank by aid, and the list is re-sorted after
                    // the add.
                    value.mRoomUserBean?.let { roomUserBean ->
                        roomUserBean.contributionRankData = RoomBizV2.instance.findContributionDataByUid(roomUserBean.aid)
                        activity.onlieUserAdapter.add(roomUserBean)
                        activity.onlieUserAdapter.sort(activity.mComparator)
                    }
                    // A full list in the same change also applies, replacing the list and
                    // replaying its animation.
                    value.mRoomUserBeans?.let {
                        activity.refreshOnLineUserList(it.toMutableList())
                        activity.topFunBinding.roomUserList.startLayoutAnimation()
                    }
                }
                2 -> { // 删除
                    value.mRoomUserBean?.let { roomUserBean ->
                        activity.onlieUserAdapter.remove(roomUserBean)
                    }
                }
            }
        }
    }
}
