/*
 * The blacklist of the signed-in user: one page of blocked users (page is the nextUrl of the page
 * before, "1" for the first), a search by name or id, and taking one user off the list. A page's
 * empty nextUrl marks the last page.
 */
package `in`.lanrelin.liveher.ui.act.block.user

import androidx.annotation.Keep
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface UserBlockApi {

    @POST("user_info/actor/list_blacklist")
    suspend fun requestList(@Body param: ListParam): NetworkResult<YsBeanWrapper<UserBlockListData?>>

    @POST("user_info/actor/search_blacklist")
    suspend fun search(@Body param: SearchParam): NetworkResult<YsBeanWrapper<UserBlockListData?>>

    @POST("user_info/actor/del_blacklist")
    suspend fun remove(@Body param: RemoveParam): NetworkResult<YsBeanWrapper<Any>>

    @Keep
    data class ListParam(val page: String)

    @Keep
    data class SearchParam(val key: String)

    @Keep
    data class RemoveParam(val aid: String)

    @Keep
    data class UserBlockListData(
        val list: List<UserBlockData> = emptyList(),
        val nextUrl: String = ""
    )

    /**
     * One blocked user as the list row shows it.
     */
    @Keep
    data class UserBlockData(
        val aid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val vipMedal: String = "",
        val ulvl: Int = 0,
        val gender: Int = 0,
        val age: Int = 0
    )
}
