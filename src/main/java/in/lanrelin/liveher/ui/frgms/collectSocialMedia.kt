/*
 * Suspends until cancelled; the media runnable runs for the first splash value and then each time
 * that value flips.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectSocialMedia(
    flow: MutableStateFlow<MainUiState>,
    fragment: SocialFragment
) {
    SplashFlow(flow)
        .distinctUntilChanged()
        .collect(SocialMediaCollector(fragment))
}
