/*
 * Feeds the activities data from the main UI state into MainActivitiesCollector for as long as the
 * caller's coroutine runs.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun collectMainActivities(
	state: MutableStateFlow<MainUiState>,
	activity: MainActivity
) {
	// Null activities are skipped, and data equal to the value just before it is dropped, so each
	// change is handled once.
	state.mapNotNull { it.activities }
		.distinctUntilChanged()
		.collect(MainActivitiesCollector(activity))
}
