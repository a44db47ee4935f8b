/*
 * Pipes non-null pay results from the wallet state into PayResultHandler for the activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectPayResult(
    private val flow: StateFlow<WalletViewModel.UiState>,
    private val activity : WalletActivity
) {

    /**
     * Suspends until cancelled, since a StateFlow never completes; consecutive equal results reach
     * the handler only once.
     */
    suspend fun collectPayResults() {
        PayResultFlow(flow)
            .distinctUntilChanged()
            .collect(PayResultHandler(activity))
    }
}
