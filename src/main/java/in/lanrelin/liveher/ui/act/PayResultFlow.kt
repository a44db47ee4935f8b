/*
 * Derives a flow of pay results from UI states; every collect call starts a new upstream
 * collection filtered by PayResultFilterCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayResultFlow(
    private val upstream: Flow<WalletViewModel.UiState>
) : Flow<WalletViewModel.PayResult> {

    override suspend fun collect(collector: FlowCollector<WalletViewModel.PayResult>) {
        upstream.collect(PayResultFilterCollector(collector))
    }
}
