/*
 * Exposes the WalletData carried by a UI state flow; every collection subscribes through
 * WalletDataFilterCollector, so states without data never reach the collector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.WalletData
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletDataFlow(private val flow: Flow<WalletViewModel.UiState>) : Flow<WalletData> {
    override suspend fun collect(collector: FlowCollector<WalletData>) {
        flow.collect(WalletDataFilterCollector(collector))
    }
}
