/*
 * The store's Retrofit requests: the product tabs, a tab's products page by page, the user's
 * backpack and worn items, putting an item on or off, and the room locks.
 */
package `in`.lanrelin.liveher.net.api

import `in`.lanrelin.liveher.mall.model.ProductListData
import `in`.lanrelin.liveher.mall.model.ProductListPageData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MallApi {

    @POST("/user_info/new_store/goods/list")
    suspend fun mallList(): NetworkResult<YsBeanWrapper<ProductListData>>

    @POST("/user_info/new_store/goods/list/detail")
    suspend fun mallListDetail(@Body param: Map<String, @JvmSuppressWildcards Any>): NetworkResult<YsBeanWrapper<ProductListPageData>>

    @POST("/user_info/new_store/goods/list/my_detail")
    suspend fun myBackpack(@Body param: Map<String, @JvmSuppressWildcards Any>): NetworkResult<YsBeanWrapper<ProductListPageData>>

    @POST("/user_info/new_store/goods/list/my_wear")
    suspend fun wearList(): NetworkResult<YsBeanWrapper<ProductListPageData>>

    @POST("/user_info/new_store/goods/set")
    suspend fun dressUp(@Body param: Map<String, @JvmSuppressWildcards Any>): NetworkResult<YsBeanWrapper<Any>>

    @POST("/user_info/new_store/room/lock/list")
    suspend fun lockList(): NetworkResult<YsBeanWrapper<ProductListPageData>>

    @POST("/user_info/new_store/room/lock/buy")
    suspend fun buyLock(@Body param: Map<String, @JvmSuppressWildcards Any>): NetworkResult<YsBeanWrapper<ProductListPageData>>
}
