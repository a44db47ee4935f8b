/*
 * Forwards blocked-user search, list and removal requests to UserBlockApi and returns its results
 * unchanged; the Retrofit service is built lazily on first use, then reused.
 */
package `in`.lanrelin.liveher.ui.act.block.user

import `in`.lanrelin.liveher.network.RetrofitClient

class UserBlockRepository {

    val service: UserBlockApi by lazy { RetrofitClient.instance.createApi(UserBlockApi::class.java) }

    suspend fun search(searchParam: UserBlockApi.SearchParam) = service.search(searchParam)

    suspend fun requestList(listParam: UserBlockApi.ListParam) = service.requestList(listParam)

    suspend fun remove(removeParam: UserBlockApi.RemoveParam) = service.remove(removeParam)


}
