/*
 * Pages through the room list for one country, fixed when the object is built, and cancels by that
 * endpoint's URL tag.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomListResponse
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * The code is fixed at construction and sent as cy with every page, so a different country needs a
 * new instance.
 */
class SelectCountryRoomAPIImpl(private val code: String) : BaseAPI<RoomListResponse> {
    private val request = OKGoRequest(BaseParser(RoomListResponse::class.java))


    override fun fetchList(page: String, listener: DataListener<in RoomListResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.ROOM_LIST, toJson { put("tag","e"); put("cy",code); put("page",page) }, listener, errorListener)
    }

    override fun cancelRequest() {
        // ROOM_LIST is a tag shared by every instance, so this cancels pending requests for all
        // countries at once.
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_LIST)
    }

}
