/*
 * Forwards a UI state's refreshList of product details to the wrapped collector and ignores states
 * where it is null; an empty list is still forwarded.
 */
package `in`.lanrelin.liveher.ui.act

import com.android.billingclient.api.ProductDetails

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class RefreshListFilterCollector(private val collector: FlowCollector<List<ProductDetails>>) :
    FlowCollector<WalletViewModel.UiState> {
    override suspend fun emit(state: WalletViewModel.UiState) {
        state.refreshList?.let { collector.emit(it) }
    }
}
