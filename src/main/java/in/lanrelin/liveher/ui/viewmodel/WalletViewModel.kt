/*
 * Holds the wallet screen's state in a single StateFlow: balance, item list, loading flag, and
 * payment progress and results. fetchData posts to the wallet endpoint, fills in each item's
 * Google Play price, then asks GooglePay for details of items that still lack a price and
 * publishes those details as refreshList. A pay listener registered at construction under TAG
 * pushes verification results and loading states into the same flow. onCleared removes that
 * listener and cancels OkGo requests tagged with the wallet URL.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.event.BalanceChangeEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.WalletBalance
import `in`.lanrelin.liveher.model.response.WalletData
import `in`.lanrelin.liveher.model.response.WalletResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.pay.GooglePay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

class WalletViewModel: ViewModel() {
    class PayResult(val purchase: Purchase?, val payVerifyResponse: GooglePay.PayVerifyResponse?)
    data class UiState (
        val blance: WalletBalance? = null,
        val data: WalletData? = null,
        val loadingType: Int = -1,
        val payLoading: GooglePay.PayLoading? = null,
        val payResult: PayResult? = null,
        val refreshList: List<ProductDetails>? = null,
        /** false after a failed load, with its message in error. */
        val success: Boolean = true,
        val error: String? = null,
        /** The order a package purchase runs for; null while none is open. */
        val orderCreateRsp: OrderCreateRsp? = null,
    ) {
        // The names the wallet screen reads the same state under.
        val isLoading: Boolean get() = loadingType == 1
        val whatAppNo: WalletData.WhatAppNo get() = data?.whatAppNo ?: WalletData.WhatAppNo()
        val bannerList: List<RoomBannerBean> get() = data?.bannerList ?: emptyList()
    }

    /** An order of a diamond package: the store product, the app's order id and what it buys. */
    data class OrderCreateRsp(
        val productId: String? = null,
        val appOrderId: String = "",
        val type: Int = 0,
        val diamond: Int = 0,
        val price: String = ""
    )
    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow
    val TAG = WalletViewModel::class.java.name
    val request: BaseNetRequest<WalletResponse> = OKGoRequest<WalletResponse>(
        BaseParser(
            WalletResponse::class.java
        )
    )
    init {
        GooglePay.addPayListener(TAG) { purchase, payVerifyResponse, payLoading ->
            if (payVerifyResponse !=null) {
                // The balance is only changed when both code and status are 0, but the result is
                // still published below in every case.
                if (payVerifyResponse.code == 0 && payVerifyResponse.data.status == 0) {
                    // This changes the current balance object in place rather than through copy,
                    // so it causes no emission by itself; collectors see the change when the
                    // payResult update below emits.
                    _uiStateFlow.value.blance?.diamonds = payVerifyResponse.data.balance
                    EventBus.getDefault().post(BalanceChangeEvent(payVerifyResponse.data.balance))
                }
                _uiStateFlow.update { uiState -> uiState.copy(payResult = PayResult(purchase, payVerifyResponse)) }
            }
            if (payLoading !=null) {
                _uiStateFlow.update { uiState -> uiState.copy(payLoading = payLoading) }
            }
        }
    }
    fun fetchData() {
        _uiStateFlow.update { uiState -> uiState.copy(loadingType = 1) }
        request.post3(HttpUrls.WALLET, "{}", { res->
            val data = res.data
            _uiStateFlow.update { uiState ->
                data.list.forEach {
                    // Items whose gpPrice is still empty after this are the ones re-requested
                    // below.
                    it.gpPrice = GooglePay.getFormattedPrice(it.pid)
                }
                uiState.copy(blance = res.data.balance, data = data, loadingType = 0, success = true, error = null)
            }
            // Request product details for items that have no formatted price yet
            GooglePay.fetchPidDestails(res.data.list.filter {
                it.gpPrice.isEmpty()
            }.map {
                    it.pid
            }) {ls ->
                _uiStateFlow.update {
                    // Each callback replaces the previous refreshList instead of appending to it.
                    it.copy(refreshList = ls)
                }
            }
        }, { msg->
            _uiStateFlow.update { uiState -> uiState.copy(loadingType = 0, success = false, error = msg) }
        })
    }

    private val paySuccessRequest: BaseNetRequest<BaseResponse> = OKGoRequest(BaseParser(BaseResponse::class.java))

    /**
     * Tells the server that the order appOrderId was paid, so it credits it; the open order is
     * closed either way.
     */
    fun paySuccess(appOrderId: String) {
        paySuccessRequest.post3(PAY_SUCCESS, toJson { put("appOrderId", appOrderId) }, success = {
            _uiStateFlow.update { it.copy(orderCreateRsp = null) }
        }, error = {
            _uiStateFlow.update { it.copy(orderCreateRsp = null) }
        })
    }

    companion object {
        private val PAY_SUCCESS: String
            get() = HttpUrls.BASEURL_V2 + "/pay/order/pay_success"
    }
    override fun onCleared() {
        OkGo.getInstance().cancelTag(HttpUrls.WALLET)
        GooglePay.removePayListener(TAG)
    }
}
