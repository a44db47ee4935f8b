/*
 * Turns the UiState flow into announcement strings and applies them to the activity.
 * AnnounceFilterCollector adapts each state to a string, distinctUntilChanged drops text equal to
 * the previous text, and AnnounceSink writes the rest.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class AnnounceCollector(
    private val flow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity,
) {
    /**
     * The strings are compared by equals, so the same announcement sent twice in a row updates the
     * view once.
     */
    suspend fun invokeSuspend() {
        val changes = object : Flow<String> {
            override suspend fun collect(collector: FlowCollector<String>) = flow.collect(AnnounceFilterCollector(collector))
        }.distinctUntilChanged()
        changes.collect(AnnounceSink(activity))
    }
}
