/*
 * Drives the search screen that its room and user pages share: the search word, the stored search
 * history (the last ten words, newest first), the hot searches, and the paged results of a search.
 * Everything is one state in mSearchFlow; each page collects the slice it shows.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.HotRoomSearchBean
import `in`.lanrelin.liveher.model.HotUserSearchBean
import `in`.lanrelin.liveher.model.SearchUserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.LoadingState
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SearchViewModel : ViewModel() {

    /** mCleard marks a state in which the history was just cleared. */
    data class SearchHistoryData(
        val mSearchHistory: List<String> = emptyList(),
        val mCleard: Boolean = false
    )

    data class SearchListData(
        val rooms: List<RoomListBean> = emptyList(),
        val users: List<SearchUserBean> = emptyList(),
        /** A refresh replaces the shown results; a later page is appended. */
        val isRefresh: Boolean = true
    )

    data class SearchUiState(
        val mSearchWord: String = "",
        val mSearchHistoryData: SearchHistoryData = SearchHistoryData(),
        val mHotSearchData: HotSearchResponse.Data? = null,
        val mSearchList: SearchListData? = null,
        /** Load type 1 is a refresh, 2 a further page; isVisible false ends it. */
        val mLoadingState: LoadingState? = null,
        val mLoadMore: Boolean? = null,
        val mNoMoreData: Boolean? = null
    )

    class HotSearchResponse : BaseResponse() {
        var data: Data = Data()

        data class Data(
            val hotRoomList: List<HotRoomSearchBean> = emptyList(),
            val hotUserList: List<HotUserSearchBean> = emptyList()
        )
    }

    class SearchResponse : BaseResponse() {
        var data: Data = Data()

        class Data {
            var rooms: List<RoomListBean> = emptyList()
            var users: List<SearchUserBean> = emptyList()
            var nextUrl: String = ""
        }
    }

    val mSearchFlow = MutableStateFlow(SearchUiState())

    private val hotRequest = OKGoRequest(BaseParser(HotSearchResponse::class.java))
    private val searchRequest = OKGoRequest(BaseParser(SearchResponse::class.java))

    /** The page the next loadMore asks for; empty when there is none. */
    private var nextUrl = ""

    fun getHistoryList() {
        mSearchFlow.update { it.copy(mSearchHistoryData = SearchHistoryData(readHistory())) }
    }

    fun clearHistory() {
        YSPreferencesManager.setValue(HISTORY_KEY, "")
        mSearchFlow.update { it.copy(mSearchHistoryData = SearchHistoryData(emptyList(), true)) }
    }

    /** Logs a tap on the history row's actions. */
    fun count() {
        Count.getInstance().onEventV2("search_history_click")
    }

    fun fetchHotSearch(refresh: Boolean = false) {
        hotRequest.post3(HttpUrls.HOT_SEARCH_LIST, "{}", success = { response ->
            mSearchFlow.update {
                it.copy(
                    mHotSearchData = response.data,
                    mLoadingState = if (refresh) LoadingState(loadType = 1, isVisible = false) else it.mLoadingState
                )
            }
        }, error = {
            if (refresh) mSearchFlow.update { it.copy(mLoadingState = LoadingState(loadType = 1, isVisible = false)) }
        })
    }

    /**
     * Searches for key from the first page and puts the word into the history.
     */
    fun fetchList(key: String = mSearchFlow.value.mSearchWord, showLoading: Boolean = true) {
        if (key.isEmpty()) return
        saveHistory(key)
        if (showLoading) mSearchFlow.update { it.copy(mLoadingState = LoadingState(loadType = 1, isVisible = true)) }
        request(key, "", true)
    }

    fun loadMore() {
        val key = mSearchFlow.value.mSearchWord
        if (key.isEmpty() || nextUrl.isEmpty()) {
            mSearchFlow.update { it.copy(mLoadingState = LoadingState(loadType = 2, isVisible = false), mNoMoreData = true) }
            return
        }
        request(key, nextUrl, false)
    }

    private fun request(key: String, page: String, refresh: Boolean) {
        val loadType = if (refresh) 1 else 2
        searchRequest.post3(HttpUrls.SEARCH_LIST, toJson {
            put("key", key)
            put("nextUrl", page)
        }, success = { response ->
            val data = response.data
            nextUrl = data.nextUrl
            mSearchFlow.update {
                it.copy(
                    mSearchList = SearchListData(data.rooms, data.users, refresh),
                    mLoadingState = LoadingState(loadType = loadType, isVisible = false),
                    mLoadMore = true,
                    mNoMoreData = data.nextUrl.isEmpty()
                )
            }
        }, error = {
            mSearchFlow.update { it.copy(mLoadingState = LoadingState(loadType = loadType, isVisible = false)) }
        })
    }

    private fun readHistory(): List<String> {
        val json = YSPreferencesManager.getMMMKV()?.getString(HISTORY_KEY, "") ?: ""
        if (json.isEmpty()) return emptyList()
        return try {
            GsonUtil.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun saveHistory(key: String) {
        val list = (listOf(key) + readHistory().filter { it != key }).take(10)
        YSPreferencesManager.setValue(HISTORY_KEY, GsonUtil.toJson(list))
        mSearchFlow.update { it.copy(mSearchHistoryData = SearchHistoryData(list)) }
    }

    companion object {
        private const val HISTORY_KEY = "search_history_list"
    }
}
