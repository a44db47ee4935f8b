/*
 * Requests one page of a room's past events and cancels such requests by the endpoint's URL tag.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.net.RoomPastEventsListAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

class RoomPastEventsListAPIImpl : RoomPastEventsListAPI {

    private val request: OKGoRequest<RoomEventsResponse> = OKGoRequest(BaseParser(RoomEventsResponse::class.java))
    private val subRequest: BaseNetRequest<BaseResponse> = OKGoRequest()

    /**
     * Sends page and roomId together in one JSON body to ROOM_PAST_EVENT_LIST, with a parser for
     * RoomEventsResponse.
     */
    override fun fetchList(page: String, roomId: String, dataListener: DataListener<in RoomEventsResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.ROOM_PAST_EVENT_LIST, toJson { put("page", page); put("roomId", roomId) }, dataListener,errorListener)
    }

    /**
     * The tag is cancelled on OkGo's shared instance, so any pending request carrying it is
     * affected, including those started by other instances of this class.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_PAST_EVENT_LIST)
    }

}
