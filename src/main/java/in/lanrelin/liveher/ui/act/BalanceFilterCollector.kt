/*
 * Forwards only the balance carried by each UI state.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.WalletBalance
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class BalanceFilterCollector(
    private val collector: FlowCollector<WalletBalance>
) : FlowCollector<WalletViewModel.UiState> {

    override suspend fun emit(value: WalletViewModel.UiState) {
        // Reads the field named blance; a null value is skipped, so downstream never receives
        // null.
        value.blance?.let { collector.emit(it) }
    }
}
