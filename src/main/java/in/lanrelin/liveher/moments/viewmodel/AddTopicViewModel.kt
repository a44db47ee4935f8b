/*
 * The topics offered when posting a moment: recently used and recommended ones page by page, and
 * topics found by a search word page by page, each with its own loading state (0 done,
 * 1 loading, 2 failed).
 */
package `in`.lanrelin.liveher.moments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.model.RoomLoading
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.api.TopicSquareApi
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

/**
 * Two independent paged lists share one UiState in uiStateFlow. The browse list is fed by refresh
 * and loadMore using nextId, and the search list by search, searchRefresh and searchLoadMore using
 * keyword and searchNextId. Each load changes only its own fields through copy, so one list's
 * result never clears the other's. Pages are chained by the server's nextId, and an empty nextId
 * marks the last page.
 */
class AddTopicViewModel : ViewModel() {

    /**
     * refresh tells the screen to replace the list instead of appending to it. recentlyUseList is
     * filled only on a refresh and is empty for later pages.
     */
    data class TopicData(
        val refresh: Boolean,
        val recentlyUseList: List<TopicItem>,
        val recommendedList: List<TopicItem>,
        val noMoreData: Boolean
    )

    data class SearchData(val refresh: Boolean, val topicList: List<TopicItem>, val noMoreData: Boolean)

    data class UiState(
        val loadingState: RoomLoading? = null,
        val searchLoadingState: RoomLoading? = null,
        val topicData: TopicData? = null,
        val searchData: SearchData? = null
    )

    private val mApi = RetrofitClient.getInstance().createApi(TopicSquareApi::class.java)

    val uiStateFlow = MutableStateFlow(UiState())

    private var nextId = ""
    private var keyword = ""
    private var searchNextId = ""

    fun refresh(showLoading: Boolean = false) = load("", true, showLoading)

    fun loadMore() {
        // Before the first refresh and after the last page nextId is empty, so this does nothing.
        if (nextId.isNotEmpty()) load(nextId, false, false)
    }

    private fun load(page: String, refresh: Boolean, showLoading: Boolean) {
        // The loading state 1 is set only when asked for, but every response sets 0 or 2.
        if (showLoading) uiStateFlow.update { it.copy(loadingState = RoomLoading(true, 1)) }
        viewModelScope.launch {
            val result = mApi.selectTopics(mapOf("nextId" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                nextId = data.nextId
                uiStateFlow.update {
                    it.copy(loadingState = RoomLoading(false, 0),
                        topicData = TopicData(refresh, if (refresh) data.recentlyUseList else emptyList(), data.list, data.nextId.isEmpty()))
                }
            } else {
                // A failure only sets state 2 and keeps the last topicData.
                uiStateFlow.update { it.copy(loadingState = RoomLoading(false, 2)) }
            }
        }
    }

    fun search(word: String) {
        // The word is stored for later pages, and the first page is loaded with the loading state
        // shown.
        keyword = word
        searchRefresh(true)
    }

    fun searchRefresh(showLoading: Boolean = false) = searchLoad("", true, showLoading)

    fun searchLoadMore() {
        if (searchNextId.isNotEmpty()) searchLoad(searchNextId, false, false)
    }

    private fun searchLoad(page: String, refresh: Boolean, showLoading: Boolean) {
        // Without a keyword nothing is requested and no state changes, so searchRefresh before any
        // search does nothing.
        if (keyword.isEmpty()) return
        if (showLoading) uiStateFlow.update { it.copy(searchLoadingState = RoomLoading(true, 1)) }
        viewModelScope.launch {
            val result = mApi.searchTopics(mapOf("key" to keyword, "nextId" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                // As with nextId, an empty searchNextId stops searchLoadMore.
                searchNextId = data.nextId
                uiStateFlow.update {
                    it.copy(searchLoadingState = RoomLoading(false, 0), searchData = SearchData(refresh, data.list, data.nextId.isEmpty()))
                }
            } else {
                // A failure keeps the previous searchData and only sets state 2.
                uiStateFlow.update { it.copy(searchLoadingState = RoomLoading(false, 2)) }
            }
        }
    }
}
