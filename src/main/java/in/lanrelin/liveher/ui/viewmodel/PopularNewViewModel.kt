/*
 * Drives a paged room list: requestData always fetches page "1" and replaces the list, while
 * loadMore fetches the page named by nextUrl and publishes only that page. Both write one
 * MutableStateFlow of UiStatus, and nextUrl is the state they share. Each successful response sets
 * nextUrl, and any failure clears it, so later loadMore calls stop requesting. The two counters
 * rise on every outcome so that each result produces a distinct state value.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.api.PopularNewApi
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import live.brarimex.android.network.retrofit.NetworkResult

class PopularNewViewModel : ViewModel() {
    private val mRetrofitApi = RetrofitClient.getInstance().createApi(PopularNewApi::class.java)

    val mChatFlow = MutableStateFlow(UiStatus())

    /**
     * StateFlow drops a value equal to the current one, so refreshStatus and loadMoreStatus are
     * bumped on every outcome; two identical empty refreshes still differ (refreshStatus 1, then
     * 2). nextUrl starts at "1", and an empty nextUrl means there is no further page.
     */
    data class UiStatus(
        val list: List<RoomListBean> = emptyList(),
        val loadMore: List<RoomListBean> = emptyList(),
        val nextUrl: String = "1",
        val loadMoreStatus: Int = 0,
        val refreshStatus: Int = 0,
        val loadingStatus: LoadStatus = LoadStatus.NOTHING,
    )

    /**
     * When first is false, the loading state is left unchanged and the current list stays until
     * the response replaces it.
     */
    fun requestData(first: Boolean) {
        if (first) {
            mChatFlow.update {
                it.copy(loadingStatus = LoadStatus.LOADING)
            }
        }
        viewModelScope.launch {
            when (val result = mRetrofitApi.newList(hashMapOf("page" to "1"))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // The loading state is derived from the returned list by autoStatus, and
                    // nextUrl is reset from the response, which lets paging resume after an
                    // earlier failure.
                    mChatFlow.update {
                        it.copy(
                            list = data.list, nextUrl = data.nextUrl,
                            refreshStatus = it.refreshStatus + 1,
                            loadingStatus = LoadStatus.UNKNOWN.autoStatus(data.list)
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorMessage = result.errorBodyString()
                    // A server error empties the list and clears nextUrl, so loadMore sends no
                    // request until a later refresh succeeds.
                    mChatFlow.update {
                        it.copy(
                            list = mutableListOf(),
                            nextUrl = "",
                            refreshStatus = it.refreshStatus + 1,
                            loadingStatus = LoadStatus.NET_ERROR
                        )
                    }
                    toastShort(errorMessage)
                }

                is NetworkResult.Failure.Exception -> {
                    val exceptionMsg = result.exceptionMessage()
                    mChatFlow.update {
                        it.copy(
                            list = mutableListOf(),
                            nextUrl = "",
                            refreshStatus = it.refreshStatus + 1,
                            loadingStatus = LoadStatus.NET_ERROR
                        )
                    }
                    toastShort(exceptionMsg)
                }
            }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // An empty nextUrl ends paging with no request, but the counter still rises so
            // collectors receive a finished result.
            if (mChatFlow.value.nextUrl.isEmpty()) {
                mChatFlow.update {
                    it.copy(
                        loadMoreStatus = it.loadMoreStatus + 1
                    )
                }
                return@launch
            }
            when (val result = mRetrofitApi.newList(hashMapOf("page" to mChatFlow.value.nextUrl))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // Only the new page goes into loadMore and list is untouched, so collectors
                    // must append it themselves.
                    mChatFlow.update {
                        it.copy(
                            loadMore = data.list,
                            nextUrl = data.nextUrl,
                            loadMoreStatus = it.loadMoreStatus + 1
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    val errorMessage = result.errorBodyString()
                    // A failed page keeps the shown list but clears nextUrl, which stops further
                    // paging.
                    mChatFlow.update {
                        it.copy(
                            nextUrl = "",
                            loadMoreStatus = it.loadMoreStatus + 1
                        )
                    }
                    toastShort(errorMessage)
                }

                is NetworkResult.Failure.Exception -> {
                    val exceptionMsg = result.exceptionMessage()
                    mChatFlow.update {
                        it.copy(
                            nextUrl = "",
                            loadMoreStatus = it.loadMoreStatus + 1
                        )
                    }
                    toastShort(exceptionMsg)
                }
            }
        }
    }
}
