/*
 * Watches the loading part of the shared UI state and applies each change to the view that owns
 * that list type. The friend list drives its hint view and its refresh footers. The home list ends
 * its refresh. The match list shows or hides a loading dialog.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.stat.ListType
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun SocialFragment.collectLoadingState(flow: MutableStateFlow<MainUiState>) {
    // Null loading entries are dropped, and a repeat of the same entry is skipped, so each branch
    // sees only new states.
    flow.mapNotNull { it.mLoading }.distinctUntilChanged().collect {
        if (it.mListType == ListType.SOCIAL_FRIEND) {
            // For load type 0, the full-page hint view follows isVisible; types 1 and 2 end
            // pull-to-refresh or load-more only once isVisible is false.
            when (it.mLoadType) {
                0 -> {
                    if (it.isVisible) {
                        binding.mGlobalHintView.showLoading()
                    } else {
                        binding.mGlobalHintView.showNothing()
                    }
                }

                1 -> {
                    if (!it.isVisible) {
                        binding.mPageRecyclerView.swipeToRefresh.finishRefresh()
                    }
                }

                2 -> {
                    if (!it.isVisible) {
                        binding.mPageRecyclerView.swipeToRefresh.finishLoadMore()
                    }
                }

            }
        }

        // The home list ends its refresh for load type 0 regardless of isVisible.
        if (it.mListType == ListType.SOCIAL_HOME && it.mLoadType == 0) {
            binding.mPageRecyclerView.swipeToRefresh.finishRefresh()
        }

        if (it.mListType == ListType.NEW_MATCH) {
            // Load type 0 dismisses the dialog and 1 shows it; any other value changes nothing.
            when (it.mLoadType) {
                0 -> loadingDialog.dismiss()
                1 -> loadingDialog.show()
            }
        }
    }
}
