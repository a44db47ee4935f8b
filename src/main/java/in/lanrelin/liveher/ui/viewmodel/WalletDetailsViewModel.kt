/*
 * Loads paged diamond or coin wallet history and publishes it to the UI through one StateFlow.
 * fetchDetails picks an endpoint by listType and posts a page value through OKGoRequest. On
 * success it stores that list's next-page cursor, then updates the loading, data and statistics
 * fields of UiState. Each emitted part carries listType so the UI can route it to the matching
 * list. When the ViewModel is cleared, requests tagged with either endpoint are cancelled.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * 钻石-硬币详情
 */
class WalletDetailsViewModel : ViewModel() {

    /**
     * listType 0 selects DIAMOND_DETAILS and any other value selects COIN_DETAILS; both strings
     * are also the tags cancelled in onCleared.
     */
    private val COIN_DETAILS = "${HttpUrls.BASEURL}/gift/heart_history"
    private val DIAMOND_DETAILS = "${HttpUrls.BASEURL_V2}/pay/apiMoneyDetail"

    private val request: BaseNetRequest<WalletDetailsResponse> =
        OKGoRequest(BaseParser(WalletDetailsResponse::class.java))

    /**
     * Each list keeps its own cursor, so diamond and coin pages advance independently; a cursor is
     * overwritten only by a successful response for its list.
     */
    private var coinNextUrl = ""
    private var diamondNextUrl = ""

    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    fun fetchDetails(isFirst: Boolean, isRefresh: Boolean, listType: Int) {

        // loadingType 1 marks loading in progress, and both outcomes reset it to 0.
        if (isFirst) {
            _uiStateFlow.update {
                it.copy(loading = Loading(listType, 1))
            }
        }

        // A refresh always sends page "1"; otherwise the saved cursor of the chosen list is sent
        // as the page value.
        request.post3(
            if (listType == 0) DIAMOND_DETAILS else COIN_DETAILS,
            toJson { put("page", if (isRefresh) "1" else if (listType == 0) diamondNextUrl else coinNextUrl) },
            { response: WalletDetailsResponse ->
                if (listType == 0) {
                    diamondNextUrl = response.data.nextUrl
                } else {
                    coinNextUrl = response.data.nextUrl
                }
                // These are three separate updates, so a collector can see loading cleared before
                // the new data arrives.
                _uiStateFlow.update {
                    it.copy(loading = Loading(listType, 0))
                }
                _uiStateFlow.update {
                    it.copy(detailsData = DetailsData(listType, isRefresh, response.data))
                }
                _uiStateFlow.update {
                    it.copy(mStatistics = true)
                }
            },
            { _: String ->
                _uiStateFlow.update {
                    // A failure leaves the cursor untouched, so a later non-refresh call requests
                    // the same page again.
                    it.copy(
                        loading = Loading(listType, 0),
                        networkError = NetworkError(listType, true)
                    )
                }
                // mStatistics becomes true after either outcome and is never set back to false
                // here.
                _uiStateFlow.update {
                    it.copy(mStatistics = true)
                }
            }
        )
    }

    override fun onCleared() {
        OkGo.getInstance().cancelTag(COIN_DETAILS)
        OkGo.getInstance().cancelTag(DIAMOND_DETAILS)
    }

    data class UiState(
        val detailsData: DetailsData? = null,
        val loading: Loading? = null,
        val networkError: NetworkError? = null,
        val mStatistics: Boolean = false,
    )

    data class DetailsData(
        val listType: Int = 0,
        val isRefresh: Boolean = false,
        val walletDetailsData: WalletDetailsData = WalletDetailsData()
    )

    /**
     * Loading and NetworkError are not data classes, so StateFlow compares them by reference and
     * every new instance counts as a change, even with equal fields.
     */
    class Loading(
        var listType: Int = 0,
        var loadingType: Int = 0
    )

    class NetworkError(
        var listType: Int = 0,
        var showNetworkError: Boolean = false,
    )

    @Keep
    data class WalletDetailsData(
        val nextUrl: String = "",
        val list: List<WalletDetailsBean> = listOf()
    )

    @Keep
    data class WalletDetailsBean(
        val title: String = "",
        val desc: String = "",
        val changed: Int = 0,
        val mtime: Long = 0L,
        /** set only on a month header row: the month it heads */
        val titleTime: String = "",
        /** the header row's text; a header bean shows its month */
        val mtime2: String = titleTime
    )

    /**
     * BaseParser fills this class from the response body, and data falls back to an empty
     * WalletDetailsData by default.
     */
    @Keep
    data class WalletDetailsResponse(
        val data: WalletDetailsData = WalletDetailsData()
    ) : BaseResponse()
}
