/*
 * Receives each new contribution ranking, stores it through RoomBizV2, and then redraws the
 * online-user list from the adapter's current data, so ranking changes appear on the users shown.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.RoomContributionData
import kotlinx.coroutines.flow.FlowCollector

class ContributionCollector(val activity: RoomBase2Activity):FlowCollector<RoomContributionData> {
    override suspend fun emit(value: RoomContributionData) {
        RoomBizV2.instance.saveRoomContributeTop(value)
        val showData = activity.onlieUserAdapter.allData!!
        if (showData.isNotEmpty()) {
            activity.refreshOnLineUserList(showData)
        }
    }
}
