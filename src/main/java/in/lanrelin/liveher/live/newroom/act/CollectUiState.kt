/*
 * Connects the room UiState flow to the three collectors. Each extension maps the state to one
 * value through its collectUiStateMapNotNull helper, and distinctUntilChanged keeps equal repeats
 * out, so a join step or dialog runs once per change. Each call suspends while collection lasts.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend inline fun StateFlow<RoomViewModel.UiState>.collectUiState40(activity: RoomBase2Activity) {
    collectUiStateMapNotNull40().distinctUntilChanged().collect(CollectUiState40Collector(activity))
}

suspend inline fun StateFlow<RoomViewModel.UiState>.collectUiState41(activity: RoomBase2Activity) {
    collectUiStateMapNotNull41().distinctUntilChanged().collect(CollectUiState41Collector(activity))
}

suspend inline fun StateFlow<RoomViewModel.UiState>.collectUiState42(activity: RoomBase2Activity) {
    collectUiStateMapNotNull42().distinctUntilChanged().collect(CollectUiState42Collector(activity))
}
