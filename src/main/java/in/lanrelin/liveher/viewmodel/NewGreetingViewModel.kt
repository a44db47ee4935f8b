/*
 * Drives the greeting box: the paged list of greetings received, clearing their unread marks, and
 * the switch that rejects greetings. Each step publishes a NewGreetingUiState whose loadState tells
 * the screen what just happened; the list, its unread count and the paging flags ride along.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.model.GreetingBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class NewGreetingViewModel : ViewModel() {

    enum class LoadState {
        IDLE, LOADING, SUCCESS, EMPTY, ERROR, FINISH_LOAD_MORE, FINISH_REFRESH, LOAD_SWITCH, REFRESH_PAGE
    }

    data class NewGreetingUiState(
        val loadState: LoadState = LoadState.IDLE,
        val greetingList: List<GreetingBean> = emptyList(),
        /** The page just loaded by loadMore, appended by the screen. */
        val loadMore: List<GreetingBean> = emptyList(),
        val isLoadMore: Boolean = false,
        val noMoreData: Boolean = false,
        val unreadNum: Int = 0,
        val rejectGreeting: Boolean = false,
        /** Counts switch reads, so reading the same switch twice still opens the settings twice. */
        val switchReads: Int = 0
    )

    private val api by lazy { NewGreetingApiProvider() }

    private val _uiStateFlow = MutableStateFlow(NewGreetingUiState())
    val uiStateFlow: StateFlow<NewGreetingUiState> = _uiStateFlow

    private var nextUrl = ""

    /** Loads the first page with the loading view. */
    fun fetchList() {
        _uiStateFlow.update { it.copy(loadState = LoadState.LOADING) }
        request(refresh = true, pull = false)
    }

    fun refresh() = request(refresh = true, pull = true)

    fun loadMore() {
        if (nextUrl.isEmpty()) {
            _uiStateFlow.update { it.copy(loadState = LoadState.FINISH_LOAD_MORE, isLoadMore = false, noMoreData = true) }
            return
        }
        request(refresh = false, pull = true)
    }

    private fun request(refresh: Boolean, pull: Boolean) {
        viewModelScope.launch {
            val page = if (refresh) "" else nextUrl
            when (val result = api.greetingList(map { put("nextUrl", page) })) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    nextUrl = data.nextUrl
                    _uiStateFlow.update {
                        when {
                            !refresh -> it.copy(
                                loadState = LoadState.FINISH_LOAD_MORE, loadMore = data.list, isLoadMore = true,
                                greetingList = it.greetingList + data.list, noMoreData = data.nextUrl.isEmpty()
                            )
                            data.list.isEmpty() -> it.copy(
                                loadState = LoadState.EMPTY, greetingList = emptyList(), isLoadMore = false,
                                unreadNum = data.unreadNum, noMoreData = false
                            )
                            else -> it.copy(
                                loadState = LoadState.SUCCESS, greetingList = data.list, isLoadMore = false,
                                unreadNum = data.unreadNum, noMoreData = data.nextUrl.isEmpty()
                            )
                        }
                    }
                }

                else -> _uiStateFlow.update {
                    if (refresh && !pull) it.copy(loadState = LoadState.ERROR, greetingList = emptyList(), isLoadMore = false)
                    else it.copy(loadState = if (refresh) LoadState.FINISH_REFRESH else LoadState.FINISH_LOAD_MORE, isLoadMore = false)
                }
            }
            // A pulled refresh also stops the pull spinner.
            if (refresh && pull) _uiStateFlow.update { it.copy(loadState = LoadState.FINISH_REFRESH) }
        }
    }

    /** Marks every greeting read; the screen clears the unread marks it shows. */
    fun clearGreeting() {
        viewModelScope.launch {
            if (api.clearGreeting(map(ClearGreetingParams)) is NetworkResult.Success) {
                _uiStateFlow.update {
                    it.copy(loadState = LoadState.REFRESH_PAGE, unreadNum = 0,
                        greetingList = it.greetingList.onEach { bean -> bean.unread = 0 })
                }
            }
        }
    }

    /** Reads the reject switch and asks the screen to open the settings with it. */
    fun getGreetingSwitch() {
        viewModelScope.launch {
            val result = api.getGreetingSwitch(map(GetGreetingSwitchParams))
            if (result is NetworkResult.Success) {
                val reject = result.requireBody().data.rejectGreet == 1
                _uiStateFlow.update {
                    it.copy(loadState = LoadState.LOAD_SWITCH, rejectGreeting = reject, switchReads = it.switchReads + 1)
                }
            }
        }
    }

    /**
     * Sets the reject switch (1 rejects); callback gets whether greetings are rejected now.
     */
    fun setGreetingSwitch(rejectGreet: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = api.setGreetingSwitch(map(SetGreetingSwitchParams(rejectGreet)))
            val reject = if (result is NetworkResult.Success) rejectGreet == 1 else rejectGreet != 1
            _uiStateFlow.update { it.copy(rejectGreeting = reject) }
            callback(reject)
        }
    }
}
