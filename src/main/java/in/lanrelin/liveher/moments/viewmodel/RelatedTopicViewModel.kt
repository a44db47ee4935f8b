/*
 * The topics user aid runs or follows, page by page: loading state (0 done, 1 loading, 2 failed)
 * and each page with whether it is a refresh and whether more follow.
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

class RelatedTopicViewModel : ViewModel() {

    data class TopicPage(val refresh: Boolean, val topicList: List<TopicItem>, val noMoreData: Boolean)

    data class UiState(val loadingState: RoomLoading? = null, val topicData: TopicPage? = null)

    private val mApi = RetrofitClient.getInstance().createApi(TopicSquareApi::class.java)

    val uiStateFlow = MutableStateFlow(UiState())

    /**
     * The request sends aid exactly as it is here, so set it before the first refresh.
     */
    var aid: String = ""
    /**
     * This is the page id for the next loadMore, taken from the last successful response. It stays
     * empty until a refresh succeeds and becomes empty again after the last page, and in both
     * cases loadMore sends nothing.
     */
    private var nextId = ""

    /**
     * A refresh always asks for the first page by sending an empty page id. Without showLoading
     * the state skips the loading step, but it still ends in done or failed.
     */
    fun refresh(showLoading: Boolean = false) = load("", true, showLoading)

    fun loadMore() {
        if (nextId.isNotEmpty()) load(nextId, false, false)
    }

    private fun load(page: String, refresh: Boolean, showLoading: Boolean) {
        // The loading state is set before the coroutine starts, so collectors see it before any
        // result can arrive.
        if (showLoading) uiStateFlow.update { it.copy(loadingState = RoomLoading(true, 1)) }
        viewModelScope.launch {
            val result = mApi.relatedTopics(mapOf("aid" to aid, "nextId" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                // The page id is stored before the state changes, so a loadMore started by a
                // collector of this update already requests the following page.
                nextId = data.nextId
                uiStateFlow.update {
                    // noMoreData is worked out from the page id just returned. For example, a
                    // nextId of "" gives noMoreData = true, and after that loadMore does nothing.
                    it.copy(loadingState = RoomLoading(false, 0), topicData = TopicPage(refresh, data.list, data.nextId.isEmpty()))
                }
            } else {
                // On failure, topicData and nextId keep their old values, so the next loadMore
                // asks for the same page again.
                uiStateFlow.update { it.copy(loadingState = RoomLoading(false, 2)) }
            }
        }
    }
}
