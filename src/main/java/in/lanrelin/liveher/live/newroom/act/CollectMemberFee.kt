/*
 * Collects member-fee requests derived from the room UI state; identical consecutive requests are
 * dropped, so each one opens only one dialog.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectMemberFee(state: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    state.mapNotNullMemberFee().distinctUntilChanged().collect(MemberFeeCollector(activity))
}
