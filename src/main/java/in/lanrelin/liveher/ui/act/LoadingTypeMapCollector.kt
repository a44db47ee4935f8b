/*
 * Emits the loading type of every UI state downstream.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class LoadingTypeMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<WalletViewModel.UiState> {

    override suspend fun emit(value: WalletViewModel.UiState) {
        // There is no filtering or deduplication, so equal values repeat unless downstream removes
        // them.
        collector.emit(value.loadingType)
    }
}
