/*
 * Turns the UiState flow into text limit levels for the activity. TextLimitFilterCollector
 * forwards non-null textLimitLevel values, distinctUntilChanged drops repeats, and TextLimitSink
 * logs and applies each change.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class TextLimitCollector(
    private val flow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity,
) {
    /**
     * StateFlow collection never completes, so this runs until the caller's coroutine is
     * cancelled.
     */
    suspend fun invokeSuspend() {
        val changes = object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(TextLimitFilterCollector(collector))
        }.distinctUntilChanged()
        changes.collect(TextLimitSink(activity))
    }
}
