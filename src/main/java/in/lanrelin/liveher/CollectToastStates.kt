/*
 * Sends the non-null toast states from the main UI state to ToastStateCollector. A toast equal to
 * the one just before it is skipped.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun collectToastStates(state: MutableStateFlow<MainUiState>) {
	state.mapNotNull { it.toast }
		.distinctUntilChanged()
		.collect(ToastStateCollector)
}
