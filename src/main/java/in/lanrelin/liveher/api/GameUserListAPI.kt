/*
 * The users online in a game room, for inviting (invite "1"), page by page.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.response.RoomOnlineUserListData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface GameUserListAPI {
    @POST("/room_service/room_actor_list")
    suspend fun fetchOnlineUserList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<RoomOnlineUserListData>>
}
