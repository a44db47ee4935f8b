/*
 * Forwards every collected game-switch integer to RoomBizV2 through setBcGameSwitch, as one shared
 * stateless collector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2

import kotlinx.coroutines.flow.FlowCollector

object GameSwitchCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        RoomBizV2.instance.setBcGameSwitch(value)
    }
}
