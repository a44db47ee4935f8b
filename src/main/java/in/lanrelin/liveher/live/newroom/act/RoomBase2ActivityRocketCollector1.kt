/*
 * Collects non-null rocket info from the state flow, skipping a value equal to the previous one,
 * and passes each new value to RocketAwardEmitter1.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.live.RocketInfoV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

suspend fun RoomBase2Activity.collectRocketV1(flow: MutableStateFlow<RocketInfoV2?>) {
    flow
        .filterNotNull()
        .distinctUntilChanged()
        .collect(RocketAwardEmitter1(this))
}
