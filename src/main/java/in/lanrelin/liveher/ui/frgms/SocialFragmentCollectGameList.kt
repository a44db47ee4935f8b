/*
 * Sends each new non-null itemInfoList to the page header view for display.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun SocialFragment.collectGameList(flow: MutableStateFlow<MainUiState>) {
    flow.mapNotNull { it.itemInfoList }.distinctUntilChanged().collect {
        // A list arriving while the header is null is lost and is not resent until it changes.
        mSocialPageHeaderView?.updateGameListDisplay(it)
    }
}
