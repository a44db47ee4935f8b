/*
 * The topic square and the other topic lists: the categories of topics and the topics of one
 * category, topics found by a word, the hot search words, the topics a user runs or follows, and
 * the topics offered when posting (recently used and recommended), page by page.
 */
package `in`.lanrelin.liveher.moments.api

import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface TopicSquareApi {

    @POST("/moment/topic/category")
    suspend fun categoryList(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<List<CategoryItem>>>

    @POST("/moment/topic/categoryTopics")
    suspend fun categoryTopics(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<CategoryTopics>>

    @POST("/moment/topic/search")
    suspend fun searchTopics(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<CategoryTopics>>

    @POST("/moment/topic/hotSearch")
    suspend fun hotSearch(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<CategoryTopics>>

    @POST("/moment/topic/related")
    suspend fun relatedTopics(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<CategoryTopics>>

    @POST("/moment/topic/selectList")
    suspend fun selectTopics(@Body params: Map<String, String>): NetworkResult<YsBeanWrapper<SelectTopics>>

    class CategoryItem(
        private val categoryId: Int = 0,
        private val name: String = ""
    ) {
        fun getCategoryId(): Int = categoryId

        fun getCategoryName(): String = name
    }

    class CategoryTopics(
        val list: List<TopicItem> = emptyList(),
        val nextId: String = ""
    )

    class SelectTopics(
        val recentlyUseList: List<TopicItem> = emptyList(),
        val list: List<TopicItem> = emptyList(),
        val nextId: String = ""
    )
}
