/*
 * Ignores the state's content and reads the app view model's current mSplashFlow value, so a
 * splash change is only seen when a new state arrives.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.FlowCollector

class SplashMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {

        val splash =
            CommonApplication.getInstance()
                .appViewModel
                .mSplashFlow.value

        collector.emit(splash)
    }
}
