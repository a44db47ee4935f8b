/*
 * Loads the user's head image into mMyHead, cropped to a circle, whenever a new non-null myHead
 * value arrives.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun SocialFragment.collectMyHead(flow: MutableStateFlow<MainUiState>) {
    flow.mapNotNull { it.myHead }.distinctUntilChanged().collect {
        // Equal consecutive values are skipped, so the image is not reloaded for unchanged state.
        binding.mMyHead.loadImage(it, requireContext()) {
            circleCrop()
            placeholder(2131230857)
        }
    }
}
