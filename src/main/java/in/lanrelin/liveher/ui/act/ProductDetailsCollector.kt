/*
 * Fills in store prices on the diamond list from billing product details: each detail is matched
 * to an item by product id, unmatched details are skipped, and the list is redrawn once at the
 * end.
 */
package `in`.lanrelin.liveher.ui.act

import com.android.billingclient.api.ProductDetails

import `in`.lanrelin.liveher.pay.GooglePay

import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsCollector(private val activity: WalletActivity) : FlowCollector<List<ProductDetails>> {
    override suspend fun emit(details: List<ProductDetails>) {
        for (detail in details) {
            val any = activity.mDiamondAdapter.getAllData().find { it.pid == detail.productId }
            any?.let {
                it.gpPrice = GooglePay.getFormattedPrice(detail.productId)
            }
        }
        activity.mDiamondAdapter.notifyDataSetChanged()
    }

}
