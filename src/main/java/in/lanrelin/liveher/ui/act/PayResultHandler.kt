/*
 * Handles each purchase result the wallet screen collects: a verified purchase reloads the wallet
 * so the new balance shows; a purchase the server did not verify is reported with a toast.
 */
package `in`.lanrelin.liveher.ui.act

import androidx.lifecycle.ViewModelProvider
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.FlowCollector

class PayResultHandler(
    private val activity: WalletActivity
) : FlowCollector<WalletViewModel.PayResult> {

    /**
     * status 1 in the verify answer marks a purchase the server credited.
     */
    override suspend fun emit(value: WalletViewModel.PayResult) {
        if (value.purchase == null) return
        if (value.payVerifyResponse?.data?.status == 1) {
            // The screen's own view model, so the reload lands in the state the screen shows.
            ViewModelProvider(activity)[WalletViewModel::class.java].fetchData()
        } else if (value.payVerifyResponse != null) {
            toastShort(R.string.pay_error_info)
        }
    }
}
