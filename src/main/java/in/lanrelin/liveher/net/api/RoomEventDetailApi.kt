/*
 * The Retrofit requests of the room event page: the event's details, deleting it, subscribing
 * to it (opt 1) or not (opt 2), and the content to share it with.
 */
package `in`.lanrelin.liveher.net.api

import androidx.annotation.Keep
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.network.YsBeanWrapper
import live.brarimex.android.network.retrofit.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomEventDetailApi {

    @Keep
    data class GetDetailParam(val eventId: String)

    @Keep
    data class DeleteParam(val eid: String)

    @Keep
    data class SubEventParam(val opt: Int, val eventId: String)

    /**
     * mode 6 shares a room event; mid is the event.
     */
    @Keep
    data class ShareParam(val mode: Int, val mid: String)

    @POST("/room_service/room_event/detail")
    suspend fun getDetail(@Body param: GetDetailParam): NetworkResult<YsBeanWrapper<EventData>>

    @POST("/room_service/room_event/delete")
    suspend fun delete(@Body param: DeleteParam): NetworkResult<YsBeanWrapper<Any>>

    @POST("/room_service/room_event/sub_event")
    suspend fun subEvent(@Body param: SubEventParam): NetworkResult<YsBeanWrapper<Any>>

    @POST("/user_info/share")
    suspend fun share(@Body param: ShareParam): NetworkResult<YsBeanWrapper<EventShareBean>>
}
