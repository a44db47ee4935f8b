/*
 * Backs a screen listing family requests. List calls fetch pages through the lazily created
 * FamilyRequestApi and fold them into an immutable FamilyRequestUiState held in a container.
 * Approval and delete send one action each and patch the already loaded list. Messages go out as
 * toast events on the container, except server code 1202, which is posted on the default EventBus
 * as a TipDialogEvent. familyId and the page type are plain mutable fields read into every
 * request, so set them before the first refresh; all work runs in viewModelScope and ends when the
 * ViewModel is cleared.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.FamilyRequestApi
import `in`.lanrelin.liveher.event.TipDialogEvent
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.stat.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult
import org.greenrobot.eventbus.EventBus

class FamilyRequestViewModel : ViewModel() {

    /**
     * Created on first use, so the Retrofit instance is not touched until a request runs.
     */
    val service: FamilyRequestApi by lazy {
        RetrofitClient.getInstance().createApi(FamilyRequestApi::class.java)
    }
    /**
     * Page token for loadMore, taken as it stands from the last response's nextUrl; refresh
     * ignores it and always asks for page "1".
     */
    private var nextPage = "1"
    /**
     * Only list requests are tracked here, so a new refresh or loadMore cancels the previous one;
     * approval and delete coroutines are not tracked and run alongside it.
     */
    private var requestJob: Job? = null
    var familyId: Int = 0
    /**
     * Sent as the type parameter of every request and changed only through setPageType.
     */
    var mPageType: Int = 0

    /**
     * Writable side of the state; the UI only sees the read-only container declared next.
     */
    private val _container: MutableContainer<FamilyRequestUiState, YsSingleEvent> by ysContainers(FamilyRequestUiState())
    val container: Container<FamilyRequestUiState, YsSingleEvent> = _container

    data class FamilyRequestUiState(
        val dataList: ListData = ListData(),
        val loading: LoadingState = LoadingState(),
        val rejectFee: Int = 0
    ) : UiState


    @Keep
    class ListData constructor(
        val list: List<FamilyRequestApi.FamilyRequestData> = emptyList(),
        val noMoreData: Boolean = false,
    )


    /**
     * Requests the page held in nextPage without switching to the list loading status, and appends
     * the result to the current list.
     */
    fun loadMore() {
        requestList(false, false)
    }

    /**
     * Restarts from page "1" and replaces the list; with showLoading the state switches to status
     * 1 before the call.
     */
    fun refresh(showLoading: Boolean = false) {
        requestList(showLoading, true)
    }

    // Loading status values: 0 idle, 1 list loading, 2 error, 3 dialog loading.
    private fun requestList(showLoading: Boolean, isRefresh: Boolean) {
        // Cancelling first means a slow older page cannot land after a newer one and mix stale
        // items into the list.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            if (showLoading) {
                _container.updateState { it.copy(loading = LoadingState(status = 1)) }
            }
            val params =
                mapOf(
                    "familyRid" to familyId.toString(),
                    "page" to if (isRefresh) {
                        "1"
                    } else {
                        nextPage
                    },
                    "type" to mPageType.toString(),
                )
            when (val apiResult = service.requestList(params)) {
                is NetworkResult.Success -> {
                    val wrapper = apiResult.requireBody()
                    val data: FamilyRequestApi.FamilyRequestListData = wrapper.data
                    // Example: a refresh returns [a, b] with nextUrl "2", so loadMore sends page
                    // "2"; if that returns [c] with an empty nextUrl, the list becomes [a, b, c]
                    // and noMoreData turns true.
                    nextPage = data.nextUrl
                    // rejectFee is overwritten by every page, so it always reflects the latest
                    // response.
                    _container.updateState { state ->
                        state.copy(
                            dataList = ListData(
                                list = if (isRefresh) data.list else state.dataList.list + data.list,
                                noMoreData = data.nextUrl.isEmpty()
                            ),
                            rejectFee = data.rejectFee,
                            loading = LoadingState(status = 0)
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorContent = apiResult.errorBodyString()
                    _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                    // Both failure branches show the message and set status 2 but leave the list
                    // and nextPage unchanged, so a retry asks for the same page.
                    _container.updateState { it.copy(loading = LoadingState(status = 2)) }
                }

                is NetworkResult.Failure.Exception -> {
                    val errorContent = apiResult.exceptionMessage()
                    _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                    _container.updateState { it.copy(loading = LoadingState(status = 2)) }
                }
            }
        }
    }

    /**
     * Sends approvalType "1" when agree is true and "2" otherwise, with status 3 set while the
     * call runs.
     */
    fun approval(reqId: Int, agree: Boolean) {
        viewModelScope.launch {
            _container.updateState { it.copy(loading = LoadingState(status = 3)) }
            val params =
                mapOf(
                    "familyRid" to familyId.toString(),
                    "approvalType" to if (agree) {
                        "1"
                    } else {
                        "2"
                    },
                    "reqId" to reqId.toString(),
                    "type" to mPageType.toString(),
                )
            when (val apiResult = service.approval(params)) {
                is NetworkResult.Success -> {
                    _container.updateState { state ->
                        val updatedList = state.dataList.list.toMutableList()
                        // Only the first item with a matching reqId is patched; if no loaded item
                        // matches, the list is kept as it is and only loading is reset.
                        val index = updatedList.indexOfFirst { it.reqId == reqId }
                        if (index != -1) {
                            // Agreeing sets the item's status to 2 and rejecting sets it to 3, on
                            // a copy so the state's list is never mutated.
                            updatedList[index] =
                                updatedList[index].copy(status = if (agree) 2 else 3)
                        }
                        state.copy(
                            dataList = ListData(
                                list = updatedList,
                                noMoreData = state.dataList.noMoreData,
                            ),
                            loading = LoadingState(status = 0),
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorCode = apiResult.code()
                    val errorContent = apiResult.errorBodyString()
                    // Code 1202 goes to the EventBus as a tip dialog and leaves the list alone;
                    // any other error shows a toast and reloads the list from page one with the
                    // loading status.
                    if (errorCode == 1202) {
                        EventBus.getDefault().post(TipDialogEvent(errorContent))
                    } else {
                        _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                        refresh(true)
                    }
                    _container.updateState { it.copy(loading = LoadingState(status = 0)) }
                }

                is NetworkResult.Failure.Exception -> {
                    val errorCode = apiResult.code()
                    val errorContent = apiResult.exceptionMessage()
                    if (errorCode == 1202) {
                        EventBus.getDefault().post(TipDialogEvent(errorContent))
                    } else {
                        _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                        refresh(true)
                    }
                    _container.updateState { it.copy(loading = LoadingState(status = 0)) }
                }
            }
        }
    }

    /**
     * Reuses the approval endpoint with approvalType "3" and, on success, removes the matching
     * item from the loaded list.
     */
    fun delete(reqId: Int) {
        viewModelScope.launch {
            _container.updateState { it.copy(loading = LoadingState(status = 3)) }
            val params =
                mapOf(
                    "familyRid" to familyId.toString(),
                    "approvalType" to "3",
                    "reqId" to reqId.toString(),
                    "type" to mPageType.toString(),
                )
            when (val apiResult = service.approval(params)) {
                is NetworkResult.Success -> {
                    _container.updateState { state ->
                        val updatedList = state.dataList.list.toMutableList()
                        val index = updatedList.indexOfFirst { it.reqId == reqId }
                        if (index != -1) {
                            // noMoreData is carried over unchanged, and nextPage is not adjusted
                            // after the removal.
                            updatedList.removeAt(index)
                        }
                        state.copy(
                            dataList = ListData(
                                list = updatedList,
                                noMoreData = state.dataList.noMoreData,
                            ),
                            loading = LoadingState(status = 0),
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorCode = apiResult.code()
                    val errorContent = apiResult.errorBodyString()
                    // Unlike approval, a failed delete never reloads the list; apart from the 1202
                    // dialog it only shows a toast.
                    if (errorCode == 1202) {
                        EventBus.getDefault().post(TipDialogEvent(errorContent))
                    } else {
                        _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                    }
                    _container.updateState { it.copy(loading = LoadingState(status = 0)) }
                }

                is NetworkResult.Failure.Exception -> {
                    val errorCode = apiResult.code()
                    val errorContent = apiResult.exceptionMessage()
                    if (errorCode == 1202) {
                        EventBus.getDefault().post(TipDialogEvent(errorContent))
                    } else {
                        _container.sendEvent(YsSingleEvent.ToastEvent(errorContent))
                    }
                    _container.updateState { it.copy(loading = LoadingState(status = 0)) }
                }
            }
        }
    }

    /**
     * Takes effect from the next request; it does not reload the list by itself.
     */
    fun setPageType(type: Int) {
        mPageType = type
    }

}
