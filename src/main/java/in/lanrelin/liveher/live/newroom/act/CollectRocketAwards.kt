/*
 * Collects only the rewards list of each rocket info and passes each changed list to
 * RocketAwardCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.live.RocketInfoV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectRocketAwards(flow: MutableStateFlow<RocketInfoV2?>) {
    flow
        .mapNotNull { it?.rewards }
        .distinctUntilChanged()
        .collect(RocketAwardCollector(this))
}
