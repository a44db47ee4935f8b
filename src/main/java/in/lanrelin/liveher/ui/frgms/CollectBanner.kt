/*
 * Runs the state flow through BannerFlowCollector inside a new flow, drops consecutive equal
 * banners, and passes each remaining one to BannerCollector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.MeBannerData
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the distinct, non-null banner data of the UI state.
internal suspend fun MeFragment.collectBanner(flow: MutableStateFlow<MainUiState>) {
    // A StateFlow never completes, so this call suspends until the calling coroutine is cancelled.
    kotlinx.coroutines.flow.flow<MeBannerData> { flow.collect(BannerFlowCollector(this)) }
        .distinctUntilChanged().collect(MeBannerCollector(this))
}
