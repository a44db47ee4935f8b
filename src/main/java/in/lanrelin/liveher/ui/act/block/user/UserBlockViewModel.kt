/*
 * Holds the screen state for a paged list of blocked users, and handles loading pages, searching
 * by key and removing a user through the repository. Every operation runs as one coroutine in
 * requestJob, and starting any operation cancels the one still running, so only the latest request
 * can write state. Results update the UiState in the container. remove and search report server
 * and exception failures as one-shot toast events, while list loads only set the error flag.
 * nextPage carries the paging cursor from one list response to the next request.
 */
package `in`.lanrelin.liveher.ui.act.block.user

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

class UserBlockViewModel : ViewModel() {

    /**
     * Created on first use, so a ViewModel that never makes a request never builds a repository.
     */
    private val repository: UserBlockRepository by lazy { UserBlockRepository() }

    data class UserBlockUiState(
        val dataList: BlockedData = BlockedData(),
        val searching: Boolean = false,
        // 0 = idle, 1 = loading the list, 2 = removing a user
        val loadingType: Int = 0,
        val error: Boolean = false,
    ) : UiState

    /**
     * Private mutable side used for updateState and sendEvent. The UI only gets the read-only
     * container below.
     */
    private val _container: MutableContainer<UserBlockUiState, YsSingleEvent> by ysContainers(UserBlockUiState())
    val container: Container<UserBlockUiState, YsSingleEvent> = _container
    /**
     * Shared by remove, requestList and search: cancelling it before each launch means a removal
     * can abort a page load in flight, and the reverse.
     */
    private var requestJob: Job? = null
    var roomId = ""

    /**
     * Cursor sent as the page of the next list request. It is reset to "1" on refresh and then
     * replaced by each response's nextUrl; an empty nextUrl marks the last page.
     */
    var nextPage = "1"

    /**
     * Appends the page named by nextPage without showing the loading state.
     */
    fun loadMore() {
        requestList(loading = false, refresh = false)
    }

    /**
     * Restarts from page 1 and replaces the list. loading chooses whether loadingType moves to 1
     * while the request runs.
     */
    fun refresh(loading: Boolean = false) {
        requestList(loading = loading, refresh = true)
    }

    fun remove(user: UserBlockApi.UserBlockData) {
        // A remove also cancels any list load or search still running.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            _container.updateState {
                copy(loadingType = 2)
            }
            when (val result = repository.remove(UserBlockApi.RemoveParam(user.aid))) {
                is NetworkResult.Success -> {
                    _container.updateState {
                        // Builds a new BlockedData rather than editing the old list; remove(user)
                        // drops the first entry equal to user and keeps noMoreData as it was.
                        copy(
                            dataList = BlockedData(
                                dataList.list.toMutableList()
                                    .apply { remove(user) }, dataList.noMoreData
                            ),
                            loadingType = 0
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                    _container.updateState {
                        copy(loadingType = 0)
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                    _container.updateState {
                        copy(loadingType = 0)
                    }
                }

                // Abandon (the request was dropped) leaves the state as it is.
                else -> {}
            }
        }
    }

    private fun requestList(loading: Boolean, refresh: Boolean) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // Only an explicit refresh(loading = true) shows the list spinner; loadMore leaves
            // loadingType untouched until the result arrives.
            if (loading) {
                _container.updateState {
                    copy(loadingType = 1)
                }
            }
            // Resetting the cursor before the request makes a refresh always fetch page 1, and
            // clears search mode and any earlier error.
            if (refresh) {
                nextPage = "1"
                _container.updateState {
                    copy(searching = false, error = false)
                }
            }
            when (val result = repository.requestList(UserBlockApi.ListParam(nextPage))) {
                is NetworkResult.Success -> {
                    // If data is null, only the spinner stops; the list and nextPage keep their
                    // old values.
                    result.requireBody().data?.apply {
                        nextPage = this.nextUrl
                        _container.updateState {
                            // Example: refresh gets nextUrl "2", so the list is replaced and
                            // noMoreData is false; loadMore then requests "2" and appends. A reply
                            // with nextUrl "" sets noMoreData to true.
                            copy(
                                dataList = BlockedData(
                                    if (refresh) this@apply.list else dataList.list + this@apply.list,
                                    this@apply.nextUrl.isEmpty()
                                ),
                                loadingType = 0
                            )
                        }
                    } ?: _container.updateState {
                        copy(loadingType = 0)
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    result.errorBodyString()
                    _container.updateState {
                        copy(loadingType = 0, error = true)
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    result.exceptionMessage()
                    _container.updateState {
                        copy(loadingType = 0, error = true)
                    }
                }

                // Abandon (the request was dropped) leaves the state as it is.
                else -> {}
            }
        }
    }

    fun search(key: String) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            _container.updateState {
                copy(searching = true, loadingType = 1, error = false)
            }
            when (val result = repository.search(UserBlockApi.SearchParam(key))) {
                is NetworkResult.Success -> {
                    result.requireBody().data?.apply {
                        _container.updateState {
                            // Search results are one full list, so noMoreData is fixed to true;
                            // nextPage is not reset here.
                            copy(dataList = BlockedData(this@apply.list, true), loadingType = 0)
                        }
                    } ?: _container.updateState {
                        copy(loadingType = 0)
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                    _container.updateState {
                        copy(loadingType = 0, error = true)
                    }
                }

                is NetworkResult.Failure.Exception -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                    _container.updateState {
                        copy(loadingType = 0, error = true)
                    }
                }

                // Abandon (the request was dropped) leaves the state as it is.
                else -> {}
            }
        }
    }

    /**
     * Plain class, not a data class, so it compares by identity, and every update makes a new
     * instance.
     */
    @Keep
    class BlockedData(
        val list: List<UserBlockApi.UserBlockData> = emptyList(),
        val noMoreData: Boolean = false
    )
}
