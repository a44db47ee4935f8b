/*
 * Narrows a stream of UI states to their banner values by re-emitting each non-null banner into
 * the wrapped collector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.MeBannerData
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.FlowCollector

/** Forwards the banner of each UI state downstream, skipping states without one. */
internal class BannerFlowCollector(private val unsafeFlow: FlowCollector<MeBannerData>) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        // A null banner returns without emitting anything.
        val data = value.mMeBanner ?: return
        unsafeFlow.emit(data)
    }
}
