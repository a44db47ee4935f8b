/*
 * Passes each mic-apply state to a MicApplyStateCollector, skipping consecutive equal states; it
 * suspends until its coroutine is cancelled, because a state flow never completes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectMicApplyState(
    micApplyState: MutableStateFlow<RoomViewModel.MicApplyState>,
    activity: RoomBase2Activity
) {
    micApplyState
        .map { it }
        .distinctUntilChanged()
        .collect(MicApplyStateCollector(activity))
}
