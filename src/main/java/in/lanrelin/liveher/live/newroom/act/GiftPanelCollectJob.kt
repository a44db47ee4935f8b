/*
 * Sends each non-null, changed showGiftPanel value to GiftPanelCollector. Because repeats are
 * dropped, the value must change away from 1 before it fires again.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun RoomBase2Activity.collectGiftPanelState(flow:StateFlow<RoomViewModel.UiState>) {
   flow.mapNotNull { it.showGiftPanel }.distinctUntilChanged().collect(GiftPanelCollector(this))
}
