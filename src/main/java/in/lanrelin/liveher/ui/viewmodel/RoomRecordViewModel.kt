/*
 * Loads a paged list of room records for the current roomId and type, and exposes the results as a
 * container of RoomRecordUiState plus single events. Every public entry point funnels into
 * requestList, which cancels any in-flight request so that only the latest one updates state.
 * Refresh and search reset paging to "1" and replace the list, while loadMore reuses the next-page
 * value from the server and appends to it. roomId and type are read on every call, so they must be
 * set before the first request.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.RoomRecordApi
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.model.response.RoomRecordData
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class RoomRecordViewModel : ViewModel() {
    // api
    private val mRetrofitApi =
        RetrofitClient.getInstance().createApi(RoomRecordApi::class.java)
    /**
     * Holds the latest request so that a new call can cancel it, which keeps a cancelled call's
     * results out of the state.
     */
    private var requestJob: Job? = null

    // room id
    var roomId = ""

    // next page
    private var nextPage = "1"

    // type
    var type = 0

    private val _container: MutableContainer<RoomRecordUiState, YsSingleEvent> by ysContainers(RoomRecordUiState())

    val container: Container<RoomRecordUiState, YsSingleEvent> = _container

    /**
     * loadingType is 1 while a caller-requested loading indicator is shown, and goes back to 0
     * once a success with data or a failure arrives.
     */
    data class RoomRecordUiState(
        val dataList: RecordData = RecordData(),
        val searching: Boolean = false,
        val loadingType: Int = 0,
        val error: Boolean = false
    ) : UiState {
        // The names the records screen reads the same state under.
        val uiStatus: Int get() = loadingType
        val dataSource: RecordData get() = dataList
        val hasMore: Boolean get() = error
    }

    @Keep
    class RecordData(
        val list: List<RoomRecordData> = emptyList(),
        val noMoreData: Boolean = false
    )

    fun loadMore() {
        requestList(loading = false, refresh = false)
    }

    fun refresh(loading: Boolean = false) {
        requestList(loading = loading, refresh = true)
    }

    fun search(key: String) {
        requestList(key = key, loading = true, refresh = true)
    }

    fun requestList(key: String = "", loading: Boolean, refresh: Boolean) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            if (loading) _container.updateState { it.copy(loadingType = 1) }
            if (refresh) {
                nextPage = "1"// 刷新
                _container.updateState { it.copy(searching = false, error = false) }
            }
            val result = mRetrofitApi.getList(
                hashMapOf(
                    "roomId" to roomId,
                    "page" to nextPage,
                    "actionType" to type.toString(),
                    "searchRid" to key
                )
            )
            if (result is NetworkResult.Success) {
                // Example: a refresh that returns nextUrl "2" replaces the list, a following
                // loadMore sends page "2" and appends, and a reply with an empty nextUrl sets
                // noMoreData to true.
                result.requireBody().data?.let { data ->
                    nextPage = data.nextUrl
                    _container.updateState {
                        it.copy(
                            dataList = RecordData(
                                if (refresh) data.list else it.dataList.list + data.list,
                                data.nextUrl.isEmpty()
                            ),
                            loadingType = 0
                        )
                    }
                }
            }
            // Both failure kinds only set error and clear loadingType, leaving the current list as
            // it was.
            if (result is NetworkResult.Failure.ServerError) {
                result.errorBodyString()
                _container.updateState {
                    it.copy(loadingType = 0, error = true)
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()
                _container.updateState {
                    it.copy(loadingType = 0, error = true)
                }
            }
        }
    }
}
