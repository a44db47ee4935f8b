/*
 * Drives the wallet screen from the view model's state: data is extracted, repeats of an equal
 * value are skipped, and each new one is applied by WalletDataCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectUiStateAction(private val uiStateFlow: StateFlow<WalletViewModel.UiState>, private val activity: WalletActivity) {

    suspend fun collectUiState() {
        WalletDataFlow(uiStateFlow)
            .distinctUntilChanged()
            .collect(WalletDataCollector(activity))
    }
}
