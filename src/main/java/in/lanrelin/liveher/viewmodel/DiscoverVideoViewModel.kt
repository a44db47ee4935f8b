/*
 * Loads a paged video list through a lazily created API and publishes it as UI state in an MVI
 * container. refresh restarts paging from "1" and replaces the list, while loadMore sends the
 * cursor from the last response and appends only unseen items. Each request cancels any
 * still-running one before launching. The loading state becomes 1 while waiting (only when
 * requested), 0 after success and 2 after either failure kind.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import `in`.lanrelin.liveher.api.DiscoverVideoApi
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.model.response.WatchListBean
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.stat.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class DiscoverVideoViewModel : ViewModel() {

    val repository: DiscoverVideoApi by lazy {
        RetrofitClient.instance.createApi(
            DiscoverVideoApi::class.java
        )
    }

    @Keep
    class VideoData(
        val list: List<WatchListBean> = emptyList(),
        val noMoreData: Boolean = false
    )

    data class UserBlockUiState(
        val videoData: VideoData = VideoData(),
        val loading: LoadingState = LoadingState(),
    ) : UiState

    private val _container: MutableContainer<UserBlockUiState, YsSingleEvent> by
        ysContainers(
            this,
            UserBlockUiState(
                videoData = VideoData(),
                loading = LoadingState()
            )
        )

    val container: Container<UserBlockUiState, YsSingleEvent> = _container

    /**
     * Page cursor sent as "page". It starts at "1" and is replaced by the server's nextUrl after
     * each success, and an empty value there sets noMoreData.
     */
    var nextUrl = "1"
    private var requestJob: Job? = null

    fun refresh(loading: Boolean = false, callback: () -> Unit = {}) {
        nextUrl = "1"
        requestList(loading, true, callback)
    }

    fun loadMore() {
        requestList(false, false)
    }

    /**
     * refresh chooses between replacing and appending. callback runs after a success or a failure
     * response so callers can stop their own indicators.
     */
    private fun requestList(loading: Boolean, refresh: Boolean, callback: () -> Unit = {}) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {

            if (loading) {
                _container.updateState {
                    it.copy(loading = LoadingState(state = 1))
                }
            }

            val result = repository.videoList(
                mapOf("page" to nextUrl)
            )

            // A success whose body has null data leaves state untouched, but callback still runs.
            if (result is NetworkResult.Success) {
                result.requireBody().data?.let { data ->
                    nextUrl = data.nextUrl
                    // Example: list [A, B] and response [B, C] give [A, B, C] on loadMore, but [B,
                    // C] on refresh.
                    _container.updateState {
                        it.copy(
                            videoData = VideoData(
                                // on load more, append only the items not already in the list
                                if (refresh) data.list else it.videoData.list + CollectionUtils.subtract(
                                    data.list,
                                    it.videoData.list
                                ) as List<WatchListBean>,
                                noMoreData = data.nextUrl.isEmpty()
                            ),
                            loading = LoadingState(state = 0)
                        )
                    }
                }

                callback()

            }

            // Both failure kinds keep the current list and only mark loading as failed (2).
            if (result is NetworkResult.Failure.ServerError<*>) {
                result.errorBodyString()
                _container.updateState {
                    it.copy(
                        loading = LoadingState(state = 2)
                    )
                }
                callback()
            }

            if (result is NetworkResult.Failure.Exception) {
                result.exceptionMessage()
                _container.updateState {
                    it.copy(
                        loading = LoadingState(state = 2)
                    )
                }
                callback()
            }


        }

    }

}
