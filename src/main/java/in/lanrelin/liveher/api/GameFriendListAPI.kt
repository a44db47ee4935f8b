/*
 * The user's friends to invite into a game room, page by page, and sending them the invitation.
 */
package `in`.lanrelin.liveher.api

import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.response.GameFriendsData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface GameFriendListAPI {
    @POST("/user_info/friend/game_invite_list")
    suspend fun fetchOnlineUserList(@Body param: Map<String, String>): NetworkResult<YsBeanWrapper<GameFriendsData>>

    @POST("/message/batchSend")
    suspend fun sendMsg(@Body data: RepostData): NetworkResult<YsBeanWrapper<Any?>>
}
