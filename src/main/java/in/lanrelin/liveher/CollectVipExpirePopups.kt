/*
 * Feeds the VIP popup from the main UI state into VipExpirePopupCollector for as long as the
 * caller's coroutine runs.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun collectVipExpirePopups(
	state: MutableStateFlow<MainUiState>,
	activity: MainActivity
) {
	// Null vip values are skipped, and a popup equal to the one just before it is dropped. So the
	// same popup is handled only once until it changes.
	state.mapNotNull { it.vip }
		.distinctUntilChanged()
		.collect(VipExpirePopupCollector(activity))
}
