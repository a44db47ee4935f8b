/*
 * Suspends until cancelled, calling SocialLoadingCollector only when LoadingFlow's Boolean differs
 * from the last one; the first value always passes.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectSocialLoading(
    flow: MutableStateFlow<MainUiState>,
    fragment: SocialFragment
) {
    LoadingFlow(flow)
        .distinctUntilChanged()
        .collect(SocialLoadingCollector(fragment))
}
