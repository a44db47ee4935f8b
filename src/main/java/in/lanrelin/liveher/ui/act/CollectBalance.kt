/*
 * Pipes non-null balances from the wallet state into BalanceHandler for the activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectBalance(
    private val flow: StateFlow<WalletViewModel.UiState>
    ,private val activity : WalletActivity
) {

    /**
     * Suspends until cancelled; an equal repeated balance is not animated again.
     */
    suspend fun collectBalances() {
        BalanceFlow(flow)
            .distinctUntilChanged()
            .collect(BalanceHandler(activity))
    }
}
