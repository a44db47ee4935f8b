/*
 * Backs the exchange screen, where coins are turned into diamonds: the list of offers, and the
 * exchange of one offer. While an offer is being exchanged its row shows a spinner; after it the
 * balances of diamonds and coins are the server's new ones.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Holds the screen in uiStateFlow. fetchList fills the offers and balances, and exchange sends one
 * offer and then writes the new balances into the same state. Both paths only ever replace the
 * state through update and copy.
 */
class ExchangeDiamondViewModel : ViewModel() {

    /** One offer: so many coins for so many diamonds; showloading while it is being exchanged. */
    @Keep
    data class ExchangeCoinsBean(
        val id: Int = 0,
        val coins: Long = 0,
        val diamonds: Long = 0,
        var showloading: Boolean = false
    )

    /**
     * The list call and the exchange call both answer with this shape. exchange reads only
     * diamonds and coins from it and keeps the list already shown.
     */
    @Keep
    data class ExchangeListData(
        val list: List<ExchangeCoinsBean> = emptyList(),
        val diamonds: Long = 0,
        val coins: Long = 0
    )

    /**
     * Starts as LOADING, so the screen shows its loading view until the first fetchList answer
     * arrives.
     */
    data class UiState(
        val loadStatus: LoadStatus = LoadStatus.LOADING,
        val list: List<ExchangeCoinsBean> = emptyList(),
        val diamonds: Long = 0,
        val coins: Long = 0
    )

    interface ExchangeApi {
        @POST("/pay/exchange/list")
        suspend fun list(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<ExchangeListData>>

        @POST("/pay/exchange/coin_to_diamond")
        suspend fun exchange(@Body map: Map<String, String>): NetworkResult<YsBeanWrapper<ExchangeListData>>
    }

    private val api by lazy { RetrofitClient.getInstance().createApi(ExchangeApi::class.java) }

    val uiStateFlow = MutableStateFlow(UiState())

    /**
     * Sets LOADING before the request. On success the status comes from
     * LoadStatus.NOTHING.autoStatus applied to the returned list. Every other result sets
     * NET_ERROR and leaves the earlier list and balances as they were.
     */
    fun fetchList() {
        uiStateFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        viewModelScope.launch {
            when (val result = api.list(emptyMap())) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    uiStateFlow.update {
                        it.copy(loadStatus = LoadStatus.NOTHING.autoStatus(data.list), list = data.list, diamonds = data.diamonds, coins = data.coins)
                    }
                }

                else -> uiStateFlow.update { it.copy(loadStatus = LoadStatus.NET_ERROR) }
            }
        }
    }

    /** Exchanges offer bean; onDone runs with the answer, true when it went through. */
    fun exchange(bean: ExchangeCoinsBean, onDone: (Boolean) -> Unit = {}) {
        // Returns at once when the given bean is itself marked showloading.
        if (bean.showloading) return
        // Runs before the coroutine starts, so the row's spinner shows while the request is in
        // flight.
        setLoading(bean, true)
        viewModelScope.launch {
            // The body map holds only strings, so the numeric id is sent as text.
            when (val result = api.exchange(mapOf("id" to "${bean.id}"))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // Every branch clears the row's spinner before onDone runs, so a caller that
                    // reacts to onDone sees the row idle.
                    setLoading(bean, false)
                    uiStateFlow.update { it.copy(diamonds = data.diamonds, coins = data.coins) }
                    onDone(true)
                }

                is NetworkResult.Failure.ServerError -> {
                    setLoading(bean, false)
                    toastShort(result.errorBodyString())
                    onDone(false)
                }

                is NetworkResult.Failure.Exception -> {
                    setLoading(bean, false)
                    toastShort(result.exceptionMessage())
                    onDone(false)
                }

                else -> {
                    setLoading(bean, false)
                    onDone(false)
                }
            }
        }
    }

    /**
     * Finds the row by id, not by instance, and copies only that row. For ids 1, 2 and 3 and a
     * bean with id 2, only the second row gets the new showloading. An id that is not in the list
     * leaves the list unchanged.
     */
    private fun setLoading(bean: ExchangeCoinsBean, loading: Boolean) {
        uiStateFlow.update { state ->
            state.copy(list = state.list.map { if (it.id == bean.id) it.copy(showloading = loading) else it })
        }
    }
}
