/*
 * Forwards only the pay result from each UI state downstream.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class PayResultFilterCollector(
    private val collector: FlowCollector<WalletViewModel.PayResult>
) : FlowCollector<WalletViewModel.UiState> {

    override suspend fun emit(value: WalletViewModel.UiState) {
        // States with a null payResult emit nothing, so downstream never sees null.
        value.payResult?.let { collector.emit(it) }
    }
}
