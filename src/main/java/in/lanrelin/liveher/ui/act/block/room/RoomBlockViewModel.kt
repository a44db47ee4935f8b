/*
 * Holds the blocked-user list of one room and lets the user page through it, search it and unblock
 * users. Results go out as one immutable UI state, and one-off toasts go out as events, both
 * through the container. All three actions share requestJob, so starting any action cancels the
 * one still running. Every request reads roomId, so it has to be set before the first call. Paging
 * also depends on the nextPage cursor. A successful response replaces or appends the list, and a
 * failure resets loadingType and then either raises the error flag or sends a toast.
 */
package `in`.lanrelin.liveher.ui.act.block.room

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class RoomBlockViewModel : ViewModel() {
    /**
     * This is the single slot for the coroutine in flight, and each public action cancels it
     * before launching its own.
     */
    private var requestJob: Job? = null

    private val repository by lazy { RoomBlockRepository() }

    var roomId = ""
    /**
     * Paging cursor sent with each list request. It is reset to "1" on refresh and then replaced
     * by the server's nextUrl after each successful page.
     */
    private var nextPage = "1"

    private val _container: MutableContainer<RoomBlockUiState, YsSingleEvent> by ysContainers(RoomBlockUiState())
    val container: Container<RoomBlockUiState, YsSingleEvent> = _container

    data class RoomBlockUiState(
        val dataList: BlockedData = BlockedData(),
        val searching: Boolean = false,
        // 0 = idle, 1 = loading or searching, 2 = removing
        val loadingType: Int = 0,
        val error: Boolean = false
    ) : UiState

    /**
     * noMoreData is true when the server returns an empty nextUrl, and always true for search
     * results, which come back as one unpaged set.
     */
    @Keep
    class BlockedData(
        val list: List<RoomBlockApi.RoomBlockData> = emptyList(),
        val noMoreData: Boolean = false
    )

    /**
     * Fetches the page at the current cursor and appends it, without switching loadingType to 1.
     */
    fun loadMore(type: Int = 1) {
        requestList(false, refresh = false)
    }

    /**
     * Starts again from page 1 and clears the searching and error flags. The loading argument
     * decides whether loadingType shows 1 while the request runs.
     */
    fun refresh(loading: Boolean = false) {
        requestList(loading, refresh = true)
    }

    fun remove(user: RoomBlockApi.RoomBlockData) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            _container.updateState { it.copy(loadingType = 2) }
            // On success the list is not fetched again. The first entry equal to user is dropped
            // locally, and noMoreData is kept as it was.
            val result = repository.remove(RoomBlockApi.RemoveParam(roomId, user.aid))
            if (result is NetworkResult.Success) {
                _container.updateState {
                    val list =
                        (it.dataList.list.toMutableList()).apply { remove(user) }
                    it.copy(
                        dataList = BlockedData(
                            list = list, noMoreData = it.dataList.noMoreData
                        ),
                        loadingType = 0
                    )
                }
            }
            // Both failure branches toast the message and reset only loadingType, so the list and
            // the error flag stay as they were.
            if (result is NetworkResult.Failure.ServerError) {
                val errorMessage = result.errorBodyString()
                _container.sendEvent(YsSingleEvent.ToastEvent(errorMessage))
                _container.updateState { it.copy(loadingType = 0) }
            }
            if (result is NetworkResult.Failure.Exception) {
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(YsSingleEvent.ToastEvent(errorMessage))
                _container.updateState { it.copy(loadingType = 0) }
            }
        }
    }

    private fun requestList(
        loading: Boolean, refresh: Boolean
    ) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            if (loading) {
                _container.updateState { it.copy(loadingType = 1) }
            }
            if (refresh) {
                nextPage = "1"
                _container.updateState { it.copy(searching = false, error = false) }
            }
            val result = repository.requestList(
                RoomBlockApi.ListRequestParam(
                    roomId,
                    nextPage
                )
            )
            if (result is NetworkResult.Success) {
                // If the body has no data, the state is not updated at all.
                result.requireBody().data?.let { data ->
                    nextPage = data.nextUrl
                    _container.updateState {
                        it.copy(
                            dataList = BlockedData(
                                list = if (refresh) data.list else (it.dataList.list + data.list),
                                noMoreData = data.nextUrl.isEmpty()
                            ),
                            loadingType = 0
                        )
                    }
                }
            }
            // List failures set error to true and show no toast.
            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString()
                _container.updateState { it.copy(loadingType = 0, error = true) }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()
                _container.updateState { it.copy(loadingType = 0, error = true) }
            }
        }
    }

    fun search(key: String) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // searching tells the list apart from the full one. Search does not touch nextPage, so
            // a later refresh() still starts paging from "1".
            _container.updateState {
                it.copy(
                    searching = true,
                    loadingType = 1,
                    error = false
                )
            }
            val result = repository.search(RoomBlockApi.SearchRequestParam(key, roomId))
            if (result is NetworkResult.Success) {
                result.requireBody().data?.let { data ->
                    _container.updateState {
                        it.copy(
                            dataList = BlockedData(list = data.list, noMoreData = true),
                            loadingType = 0
                        )
                    }
                }
            }
            // Search failures both send a toast and set the error flag.
            if (result is NetworkResult.Failure.ServerError) {
                val errorMessage = result.errorBodyString()
                _container.sendEvent(YsSingleEvent.ToastEvent(errorMessage))
                _container.updateState { it.copy(loadingType = 0, error = true) }
            }
            if (result is NetworkResult.Failure.Exception) {
                val errorMessage = result.exceptionMessage()
                _container.sendEvent(YsSingleEvent.ToastEvent(errorMessage))
                _container.updateState { it.copy(loadingType = 0, error = true) }
            }
        }
    }
}
