/*
 * Suspends until cancelled, since a StateFlow never completes, and feeds SocialStateCollector each
 * non-null socialGlobal list that differs from the previous one.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectSocialGlobal(
    flow: MutableStateFlow<MainUiState>,
    fragment: SocialFragment
) {
    GlobalMappedFlow(flow)
        .distinctUntilChanged()
        .collect(SocialStateCollector(fragment))
}
