/*
 * Unwraps a UI state for the wrapped collector, forwarding its data only when present; states with
 * null data are dropped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.WalletData
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class WalletDataFilterCollector(private val collector: FlowCollector<WalletData>) : FlowCollector<WalletViewModel.UiState> {
    override suspend fun emit(state: WalletViewModel.UiState) {
        state.data?.let { collector.emit(it) }
    }
}
