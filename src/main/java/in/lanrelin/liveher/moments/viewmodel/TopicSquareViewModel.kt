/*
 * The topics of the chosen category of the topic square, page by page, as one state flow:
 * a refreshed list or a further page, the load status, the next page's id and the end of a
 * refresh or load-more.
 */
package `in`.lanrelin.liveher.moments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.api.TopicSquareApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class TopicSquareViewModel : ViewModel() {

    data class CategoryTopicState(
        val refreshList: List<TopicItem>? = null,
        val loadMoreList: List<TopicItem>? = null,
        val loadStatus: LoadStatus? = null,
        val nextId: String? = null,
        val loadMoreFinish: Int? = null,
        val refreshFinish: Int? = null
    )

    private val mApi = RetrofitClient.getInstance().createApi(TopicSquareApi::class.java)

    val mCategoryTopicFlow = MutableStateFlow(CategoryTopicState())

    /**
     * updateCategory and categoryLoadMore return quietly until setCategoryItem has been called.
     * Setting a new category does not reset nextId, so call updateCategory after changing it.
     */
    private var categoryItem: TopicSquareApi.CategoryItem? = null
    private var nextId = ""
    /**
     * Both refreshFinish and loadMoreFinish draw from this growing counter, so each finished
     * attempt is a different state and the flow emits it.
     */
    private var finishCount = 0

    fun setCategoryItem(item: TopicSquareApi.CategoryItem) {
        categoryItem = item
    }

    /**
     * isRefresh = true is meant for pull-to-refresh and skips the LOADING status. Both kinds of
     * call load the first page and replace refreshList.
     */
    fun updateCategory(isRefresh: Boolean = false) {
        val category = categoryItem ?: return
        if (!isRefresh) mCategoryTopicFlow.update { it.copy(loadStatus = LoadStatus.LOADING) }
        load(category, "", true)
    }

    fun categoryLoadMore() {
        val category = categoryItem ?: return
        // Once the last page is in, the load-more ends at once with no request, and the state's
        // nextId stays as it was.
        if (nextId.isEmpty()) {
            mCategoryTopicFlow.update { it.copy(loadMoreFinish = ++finishCount) }
            return
        }
        load(category, nextId, false)
    }

    private fun load(category: TopicSquareApi.CategoryItem, page: String, refresh: Boolean) {
        viewModelScope.launch {
            // The category id is sent as text, together with the page id; an empty page id means
            // the first page.
            val result = mApi.categoryTopics(mapOf("categoryId" to category.getCategoryId().toString(), "nextId" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                // The page id is stored before the state update, so a load-more started from that
                // update asks for the following page.
                nextId = data.nextId
                mCategoryTopicFlow.update {
                    if (refresh) {
                        it.copy(refreshList = data.list, loadStatus = LoadStatus.NOTHING.autoStatus(data.list),
                            nextId = data.nextId, refreshFinish = ++finishCount)
                    } else {
                        // loadMoreList holds only the newly fetched page.
                        it.copy(loadMoreList = data.list, nextId = data.nextId, loadMoreFinish = ++finishCount)
                    }
                }
            } else {
                mCategoryTopicFlow.update {
                    // A failed refresh shows NET_ERROR. A failed load-more only ends and keeps
                    // nextId, so it can be tried again.
                    if (refresh) it.copy(loadStatus = LoadStatus.NET_ERROR, refreshFinish = ++finishCount)
                    else it.copy(loadMoreFinish = ++finishCount)
                }
            }
        }
    }
}
