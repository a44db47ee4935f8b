/*
 * Holds the mall screen's state and sends it mall requests through MallApi: product lists, paged
 * product details, the backpack, worn items, dress-up actions and lock purchases. Every public
 * method launches a coroutine on viewModelScope, awaits one MallApi call and branches on its
 * NetworkResult. A Success copies the unwrapped data into MallUiState through the private
 * container. A ServerError or Exception emits a one-shot OnError event carrying the message and
 * code. The paging methods read nextUrl from the current state, so a first-page call must succeed
 * before a load-more call does anything.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.extension.containers
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.mall.model.ProductListData
import `in`.lanrelin.liveher.mall.model.ProductListPageData
import `in`.lanrelin.liveher.net.api.MallApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.ui.state.MallSingleEventShared
import `in`.lanrelin.liveher.ui.state.MallUiState
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class MallViewModel : ViewModel() {
    /**
     * Built on first use, so no Retrofit API object is created until a request is made.
     */
    val mMallApi: MallApi by lazy {
        RetrofitClient.instance.createApi(MallApi::class.java)
    }

    /**
     * Private mutable container seeded with a default MallUiState, and the only path through which
     * state changes or events are sent.
     */
    private val _container: MutableContainer<MallUiState, MallSingleEventShared> by
        containers<MallUiState, MallSingleEventShared>(this, MallUiState())

    /**
     * The same object exposed as the read-only Container type, so callers can observe state and
     * events but not change them.
     */
    val container: Container<MallUiState, MallSingleEventShared> = _container

    /**
     * When isShowLoading is true, the loading flag is set to 1 before the request and set back to
     * 0 on every outcome this method handles. When it is false, loadingState is left alone and a
     * reload happens silently.
     */
    fun getProductListDetail(resType: Int, isShowLoading: Boolean) {
        viewModelScope.launch {
            if (isShowLoading)
                _container.updateState { copy(loadingState = 1) }
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "res_type" to resType.toString(),
                "density" to Resources.getSystem().displayMetrics.density
            )
            val result = mMallApi.mallListDetail(parametersMap)
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    val newList = resp.data
                    // First-page results are flagged refresh = true on the response object before
                    // it is stored. Load-more results keep whatever refresh value came with the
                    // parsed body.
                    newList.refresh = true
                    if (isShowLoading) {
                        copy(mProductListDetail = newList, loadingState = 0)
                    } else copy(mProductListDetail = newList)
                }
            }

            // These are separate ifs, but a result matches at most one of them. A result that is
            // neither Success, ServerError nor Exception changes no state and sends no event.
            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                // Loading is reset before the error event is sent, and only when this call set it.
                if (isShowLoading)
                    _container.updateState { copy(loadingState = 0) }
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))

            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                if (isShowLoading)
                    _container.updateState { copy(loadingState = 0) }
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))

            }
        }
    }

    /**
     * Does nothing unless the current state already holds a detail page with a non-empty nextUrl,
     * so a fresh list needs getProductListDetail first. No loading flag is touched on this path.
     */
    fun loadMoreProductListDetail(resType: Int) {
        // Read synchronously before launching, so the request uses the nextUrl present at call
        // time even if state changes while it is in flight.
        val nextUrl = _container.uiStateFlow.value.mProductListDetail?.nextUrl
        if (nextUrl.isNullOrEmpty()) return
        viewModelScope.launch {
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "res_type" to resType.toString(),
                "page" to nextUrl,
                "density" to Resources.getSystem().displayMetrics.density
            )
            val result = mMallApi.mallListDetail(parametersMap)
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    // Replaces the stored detail with only the page just fetched, so the state
                    // holds the latest page rather than all pages. Its nextUrl drives the next
                    // load-more call.
                    copy(
                        mProductListDetail = resp.data
                    )
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * Loading defaults to shown here. The unpaged product list is written to mProductList.
     */
    fun getProductList(showLoading: Boolean = true) {
        viewModelScope.launch {
            if (showLoading)
                _container.updateState { copy(loadingState = 1) }
            val result = mMallApi.mallList()
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    if (showLoading) copy(mProductList = resp.data, loadingState = 0)
                    else copy(mProductList = resp.data)
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }

                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * Always asks for page 1, sent as an Int, while loadMoreBackpack sends the nextUrl string as
     * page. The map is typed Any so both fit.
     */
    fun getBackpack(resType: Int, showLoading: Boolean = false) {
        viewModelScope.launch {
            if (showLoading)
                _container.updateState { copy(loadingState = 1) }
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "res_type" to resType.toString(),
                "page" to 1,
                "density" to Resources.getSystem().displayMetrics.density
            )
            val result = mMallApi.myBackpack(parametersMap)
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    val newData = resp.data
                    // The requested resType is stamped onto the result, so state readers can tell
                    // which resource type mBackpackData belongs to.
                    newData.mResType = resType
                    newData.refresh = true
                    if (showLoading) copy(mBackpackData = newData, loadingState = 0)
                    else copy(mBackpackData = newData)
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }

                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }

                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * Only the item list is kept from the page response; its paging fields such as nextUrl are
     * discarded.
     */
    fun getWearList(showLoading: Boolean = false) {
        viewModelScope.launch {
            if (showLoading)
                _container.updateState { copy(loadingState = 1) }

            val result = mMallApi.wearList()
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    copy(
                        mWearList = resp.data.list,
                        loadingState = if (showLoading) 0 else loadingState
                    )
                }

            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }

                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                if (showLoading)
                    _container.updateState { copy(loadingState = 0) }

                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * Mirrors loadMoreProductListDetail, but reads nextUrl from mBackpackData. A null backpack or
     * an empty nextUrl returns before any request.
     */
    fun loadMoreBackpack(resType: Int) {
        val nextUrl = _container.uiStateFlow.value.mBackpackData?.nextUrl
        if (nextUrl.isNullOrEmpty()) return
        viewModelScope.launch {
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "res_type" to resType.toString(),
                "page" to nextUrl,
                "density" to Resources.getSystem().displayMetrics.density
            )
            val result = mMallApi.myBackpack(parametersMap)
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    val newData = resp.data
                    // resType is stamped again, but refresh is not set here, which leaves the
                    // parsed value on load-more pages.
                    newData.mResType = resType
                    copy(mBackpackData = newData)
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * State is never changed here. A successful call only invokes onSuccess, which runs in the
     * viewModelScope coroutine on the main dispatcher. A failure sends OnError and does not call
     * the callback.
     */
    fun dressUp(resType: Int, resId: Int, action: Boolean, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "res_type" to resType.toString(),
                "res_id" to resId,
                "action" to action
            )
            val result = mMallApi.dressUp(parametersMap)
            if (result is NetworkResult.Success) {
                // The body is cast but not read; the cast alone makes a non-YsBeanWrapper body
                // throw before onSuccess runs.
                val resp = result.requireBody() as YsBeanWrapper<*>
                onSuccess?.invoke()
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * Unlike the other list loaders, this one always sets loadingState to 1, with no flag to
     * suppress it.
     */
    fun getLockList() {
        viewModelScope.launch {
            _container.updateState { copy(loadingState = 1) }

            val result = mMallApi.lockList()
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                _container.updateState {
                    copy(
                        mLockData = resp.data,
                        validDays = resp.data.vaild_days,
                        loadingState = 0
                    )
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                _container.updateState { copy(loadingState = 0) }
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                _container.updateState { copy(loadingState = 0) }
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }

    /**
     * The request is built from the chosen item: resId goes out as pid and beans as diamonds,
     * alongside a fixed statType of 11.
     */
    fun buyLock(data: ProductItem) {
        viewModelScope.launch {
            val parametersMap: MutableMap<String, Any> = mutableMapOf(
                "pid" to data.resId,
                "days" to data.days,
                "diamonds" to data.beans,
                "statType" to 11
            )
            val result = mMallApi.buyLock(parametersMap)
            if (result is NetworkResult.Success) {
                val resp =
                    result.requireBody()
                // A purchase changes only validDays; mLockData keeps the list loaded by
                // getLockList.
                _container.updateState {
                    copy(validDays = resp.data.vaild_days)
                }
            }

            if (result is NetworkResult.Failure.ServerError) {
                val code = result.code()
                val errorBody = result.errorBodyString()
                _container.sendEvent(MallSingleEventShared.OnError(errorBody, code))
            }
            if (result is NetworkResult.Failure.Exception) {
                val code = result.code()
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(MallSingleEventShared.OnError(errorMessage, code))
            }
        }
    }
}
