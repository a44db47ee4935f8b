/*
 * Applies the room rocket's new level and energy to the rocket entry of the activity icons.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.live.RocketInfoV2
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean

import kotlinx.coroutines.flow.FlowCollector

class RocketIconCollector(private val activity: RoomBase2Activity) : FlowCollector<RocketInfoV2> {
    override suspend fun emit(value: RocketInfoV2) {
        val adapter = activity.activityIconAdapter
        val index = adapter.allData.indexOfFirst { it is RoomRocketV2IconBean }
        val bean = adapter.allData.getOrNull(index) as? RoomRocketV2IconBean ?: return
        bean.nowRocketLevel = value.nowRocketLevel
        bean.nowEnergyRate = value.nowEnergyRate
        adapter.notifyItemChanged(index)
    }
}
