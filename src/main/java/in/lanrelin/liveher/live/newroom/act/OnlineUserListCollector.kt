/*
 * Handles online-user list data only when it is a refresh, caching each user by aid, replacing the
 * shown list and setting the total count.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.RoomOnlineUserListData
import kotlinx.coroutines.flow.FlowCollector

class OnlineUserListCollector(val activity: RoomBase2Activity) : FlowCollector<RoomOnlineUserListData> {
    override suspend fun emit(value: RoomOnlineUserListData) {
        if (value.isRefresh) {
            (value.list).forEach {
                // A later user with the same aid overwrites the earlier entry.
                RoomBizV2.instance.onlineUserBeanMap[it.aid] = it
            }
            activity.refreshOnLineUserList(value.list)
            activity.topFunBinding.txtRoomUserNum.text = value.total_actors.toString()
            RoomBizV2.instance.onlineNums = value.total_actors
        }
    }
}
