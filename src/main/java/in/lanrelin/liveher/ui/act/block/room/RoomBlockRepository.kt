/*
 * Forwards each request object to the Retrofit RoomBlockApi service and returns its result
 * unchanged.
 */
package `in`.lanrelin.liveher.ui.act.block.room

import `in`.lanrelin.liveher.network.RetrofitClient

class RoomBlockRepository {
    /**
     * lazy creates the service on the first call and then reuses it.
     */
    val service by lazy {
        RetrofitClient.getInstance().createApi(RoomBlockApi::class.java)
    }

    suspend fun search(searchRequestParam: RoomBlockApi.SearchRequestParam) =
        service.search(searchRequestParam)

    suspend fun requestList(listRequestParam: RoomBlockApi.ListRequestParam) =
        service.requestList(listRequestParam)

    suspend fun remove(removeParam: RoomBlockApi.RemoveParam) =
        service.remove(removeParam)

}
