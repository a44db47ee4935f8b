/*
 * Pushes new rocket energy and level into the activity's icon list: the first RoomRocketV2IconBean
 * in the adapter data is changed in place, and only its row is refreshed.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.live.RocketInfoV2
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import kotlinx.coroutines.flow.FlowCollector

internal class RocketInfoCollector(private val activity: RoomBase2Activity) :
    FlowCollector<RocketInfoV2> {
    override suspend fun emit(value: RocketInfoV2) {
        with(activity) {
            val adapter = activityIconAdapter
            val data = adapter.getAllData()
            var index = -1
            // Update the first rocket icon in place and remember its position
            for ((i, it) in data.withIndex()) {
                if (it is RoomRocketV2IconBean) {
                    it.apply {
                        nowEnergyRate = value.nowEnergyRate
                        nowRocketLevel = value.nowRocketLevel
                    }
                    index = i
                    break
                }
            }
            // If no rocket icon is present, index stays -1 and nothing is refreshed; for example,
            // data [banner, rocket, rocket] updates and rebinds position 1 only.
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }
    }
}
