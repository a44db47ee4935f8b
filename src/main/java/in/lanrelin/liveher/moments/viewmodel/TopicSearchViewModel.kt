/*
 * Topic search: the saved recent search words, topics found by a word page by page (with load
 * status, end of list and the end of a refresh or load-more), and the recommended topics shown
 * before a search. Each searched word is added to the recent words (newest first, at most 10).
 */
package `in`.lanrelin.liveher.moments.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.api.TopicSquareApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class TopicSearchViewModel : ViewModel() {

    /**
     * A refresh replaces topics, while a further page comes in moreTopics holding only that page,
     * so the screen has to append it itself. loadMore and refresh hold a new number at the end of
     * each attempt, so every end is a new state that the flow emits even when the lists are equal.
     */
    data class SearchState(
        val historyList: List<String>? = null,
        /** the next page's id; empty once the last page is in */
        val noMore: String = "",
        val loadStatus: LoadStatus = LoadStatus.NOTHING,
        val topics: List<TopicItem>? = null,
        val moreTopics: List<TopicItem>? = null,
        val loadMore: Int? = null,
        val refresh: Int? = null
    )

    data class RecommendState(val topics: List<TopicItem>? = null)

    private val mApi = RetrofitClient.getInstance().createApi(TopicSquareApi::class.java)
    /**
     * The recent words are kept as a JSON array under the "history" key of this preferences file.
     */
    private val prefs = Utils.getApp().getSharedPreferences("topic_search", Context.MODE_PRIVATE)
    private val gson = Gson()

    val mSearchFlow = MutableStateFlow(SearchState())
    val mRecommendFlow = MutableStateFlow(RecommendState())

    private var keyword = ""
    private var nextId = ""
    /**
     * A single counter serves both refresh and loadMore. It only grows, so each finished attempt
     * gets a value that no earlier one had.
     */
    private var finishCount = 0

    /**
     * A missing key is read as "[]". JSON that is null or cannot be parsed gives an empty list
     * instead of an error.
     */
    private fun history(): MutableList<String> = try {
        gson.fromJson<MutableList<String>>(prefs.getString("history", "[]"), object : TypeToken<MutableList<String>>() {}.type)
            ?: mutableListOf()
    } catch (e: Exception) {
        mutableListOf()
    }

    fun getHistoryList() {
        mSearchFlow.update { it.copy(historyList = history()) }
    }

    fun clearHistory() {
        prefs.edit().remove("history").apply()
        mSearchFlow.update { it.copy(historyList = emptyList()) }
    }

    fun fetchHotSearch() {
        viewModelScope.launch {
            val result = mApi.hotSearch(emptyMap())
            if (result is NetworkResult.Success) {
                mRecommendFlow.update { it.copy(topics = result.requireBody().data.list) }
            }
        }
    }

    /**
     * The word moves to the front without being duplicated: with [a, b, c] saved and the word b,
     * the list becomes [b, a, c]; past 10 words, the oldest ones drop off. The word is saved
     * before the search runs, but historyList in the state changes only when getHistoryList is
     * called.
     */
    fun fetchList(word: String, refresh: Boolean) {
        keyword = word
        val list = history().apply {
            remove(word)
            add(0, word)
        }.take(10)
        prefs.edit().putString("history", gson.toJson(list)).apply()
        // A pull-to-refresh (refresh = true) leaves out the LOADING status. Either way, the first
        // page is loaded.
        if (!refresh) mSearchFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        load("", true)
    }

    fun loadMore() {
        // With no next page, including before the first search, the load-more only ends, with no
        // request.
        if (nextId.isEmpty()) {
            mSearchFlow.update { it.copy(loadMore = ++finishCount, noMore = "") }
            return
        }
        load(nextId, false)
    }

    private fun load(page: String, isRefresh: Boolean) {
        viewModelScope.launch {
            val result = mApi.searchTopics(mapOf("key" to keyword, "nextId" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                // The page id is updated before the state is.
                nextId = data.nextId
                mSearchFlow.update {
                    if (isRefresh) {
                        // A refresh sets the list and the status that autoStatus gives for it, and
                        // keeps the returned page id in noMore.
                        it.copy(topics = data.list, loadStatus = LoadStatus.NOTHING.autoStatus(data.list),
                            noMore = data.nextId, refresh = ++finishCount)
                    } else {
                        it.copy(moreTopics = data.list, noMore = data.nextId, loadMore = ++finishCount)
                    }
                }
            } else {
                mSearchFlow.update {
                    // A failed refresh shows NET_ERROR. A failed load-more only ends and keeps the
                    // lists and nextId, so the next loadMore tries the same page again.
                    if (isRefresh) it.copy(loadStatus = LoadStatus.NET_ERROR, refresh = ++finishCount)
                    else it.copy(loadMore = ++finishCount)
                }
            }
        }
    }
}
