/*
 * Presents the product-detail lists of a UI state flow as a flow of their own, filtering through
 * RefreshListFilterCollector on each collection; no deduplication is applied here.
 */
package `in`.lanrelin.liveher.ui.act

import com.android.billingclient.api.ProductDetails

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshListFlow(private val flow: Flow<WalletViewModel.UiState>) : Flow<List<ProductDetails>> {
    override suspend fun collect(collector: FlowCollector<List<ProductDetails>>) {
        flow.collect(RefreshListFilterCollector(collector))
    }
}
