/*
 * Turns every MainUiState emission into the current splash flag by wrapping each downstream
 * collector in SplashMapCollector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplashFlow(
    private val flow: Flow<MainUiState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SplashMapCollector(collector))
    }
}
