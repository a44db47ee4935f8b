/*
 * Collects non-null rocket info from the state flow, skipping a value equal to the previous one,
 * and passes each new value to RocketIconCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.live.RocketInfoV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

suspend fun RoomBase2Activity.collectRocketIcon(flow: MutableStateFlow<RocketInfoV2?>) {
    flow
        .filterNotNull()
        .distinctUntilChanged()
        .collect(RocketIconCollector(this))
}
