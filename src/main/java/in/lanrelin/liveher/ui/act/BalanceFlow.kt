/*
 * Derives a WalletBalance flow from UI states; every collect call starts a new upstream collection
 * filtered by BalanceFilterCollector, and nothing runs until then.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.WalletBalance
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceFlow(
    private val upstream: Flow<WalletViewModel.UiState>
) : Flow<WalletBalance> {

    override suspend fun collect(collector: FlowCollector<WalletBalance>) {
        upstream.collect(BalanceFilterCollector(collector))
    }
}
