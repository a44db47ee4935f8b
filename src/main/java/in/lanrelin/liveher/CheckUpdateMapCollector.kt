/*
 * Maps each received main UI state to its update flag and forwards it; values of other types fail
 * the cast.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.FlowCollector

class CheckUpdateMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as MainUiState).mCheckAppUpdate)
    }
}
