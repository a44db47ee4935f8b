/*
 * Fetches room lists of five kinds, chosen by a numeric list type, and cancels them by the same
 * type numbers. Each fetch hands an endpoint URL, a JSON body holding the page and the two
 * listeners to one shared request object. Cancelling goes through OkGo's shared instance, using
 * the URL constants as tags. fetchRoomList and cancelRequest must keep the same mapping from type
 * numbers to URLs.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.model.response.RoomResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

class RoomListAPIImpl : RoomListAPI {

    /**
     * One request object serves every list type, so every endpoint's response is parsed as
     * RoomResponse.
     */
    private val request: BaseNetRequest<RoomResponse> = OKGoRequest(BaseParser(RoomResponse::class.java))
    private val eventsRequest: BaseNetRequest<RoomEventsResponse> = OKGoRequest(BaseParser(RoomEventsResponse::class.java))

    override fun fetchRoomList(page : String, roomListType: Int, country: String, listener: DataListener<in RoomResponse>, errorListener: ErrorListener?) {
        // A type outside 1–5 falls into the empty else branch, so no request is sent and neither
        // listener is called.
        when (roomListType) {
            //推荐房间列表
            1 -> request.post2(HttpUrls.ROOM_LIST_RECOMMEND, toJson { put("page", page) }, listener, errorListener)
            //国家房间列表
            2 -> request.post2(HttpUrls.ROOM_COUNTRY_LIST!!, toJson {
                // Only the country list sends countryCode, and it also passes two more arguments
                // to post2: the URL with the country appended, and 0. For country "IN" the first
                // is ROOM_COUNTRY_LIST followed by "IN". The !! throws if ROOM_COUNTRY_LIST is
                // null.
                put("countryCode", country); put("page", page) }, listener, errorListener,
                HttpUrls.ROOM_COUNTRY_LIST + country, 0)
            //参与过的房间列表
            4 -> request.post2(HttpUrls.GET_JOIN_ROOM_LIST, toJson { put("page", page) }, listener, errorListener)
            //最近的房间列表
            3 -> request.post2(HttpUrls.GET_RECENTLY_ROOM_LIST,toJson { put("page", page) }, listener, errorListener)
            //关注的房间列表
            5 -> request.post2(HttpUrls.GET_FOLLOW_ROOM_LIST, toJson { put("page", page) }, listener, errorListener)
            else -> {
            }
        }
    }

    fun cancelRequest(roomListType: Int) {
        when (roomListType) {
            //推荐房间列表
            1, 2 -> {
                // Types 1 and 2 share this branch, so cancelling either one cancels both the
                // recommended and the country tags.
                OkGo.getInstance().cancelTag(HttpUrls.ROOM_LIST_RECOMMEND)
                OkGo.getInstance().cancelTag(HttpUrls.ROOM_COUNTRY_LIST)
            }
            //参与过的房间列表
            4 -> OkGo.getInstance().cancelTag(HttpUrls.GET_JOIN_ROOM_LIST)
            //最近的房间列表
            3 -> OkGo.getInstance().cancelTag(HttpUrls.GET_RECENTLY_ROOM_LIST)
            //关注的房间列表
            5 -> OkGo.getInstance().cancelTag(HttpUrls.GET_FOLLOW_ROOM_LIST)
            else -> {
            }
        }
    }

    companion object {
    }
}
