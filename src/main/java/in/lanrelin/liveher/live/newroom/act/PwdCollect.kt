/*
 * Maps UI state to non-null password events and shows or updates the dialog only for changed
 * events.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun RoomBase2Activity.collectPwd(flow: StateFlow<RoomViewModel.UiState>) {
    flow.mapPwdNotNull().distinctUntilChanged().collect(PwdDialogCollector(this))
}
