/*
 * Loads a conquer bean into the room's conquer view and displays it.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.ConquerBean

import kotlinx.coroutines.flow.FlowCollector

class RoomConquerCollector(private val activity: RoomBase2Activity) : FlowCollector<ConquerBean> {
    override suspend fun emit(value: ConquerBean) {
        // Data goes in before show is called.
        activity.binding.viewRoomConquer.setConquerInfo(value)
        activity.binding.viewRoomConquer.show()
    }
}
