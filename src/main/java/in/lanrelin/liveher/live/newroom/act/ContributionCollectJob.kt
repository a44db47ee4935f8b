/*
 * Sends each changed contribution value of the room state to ContributionCollector.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectContributionState(flow:StateFlow<RoomViewModel.UiState>) {
    // A StateFlow never completes, so this suspends until it is cancelled.
    flow.map { it.contribution }.distinctUntilChanged().collect(ContributionCollector(this))

}
