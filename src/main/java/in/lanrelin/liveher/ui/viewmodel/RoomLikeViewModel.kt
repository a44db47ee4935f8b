/*
 * Likes the room the user is in: count likes at once, then callback once the server took them.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * Posts a like count for the room the user is in, with the room id read from RoomBizV2 at call
 * time. It calls back only when the server answers code 0; any other code, or a failed request,
 * shows a short toast instead. Nothing is kept between calls.
 */
class RoomLikeViewModel : ViewModel() {

    private val request = OKGoRequest(BaseParser(BaseResponse::class.java))

    fun like(count: Int, callback: () -> Unit) {
        val roomId = RoomBizV2.instance.roomID
        // With no room id the call does nothing: there is no request, callback or toast.
        if (roomId.isEmpty()) return
        request.post3(LIKE_ROOM, toJson {
            put("roomId", roomId)
            put("count", count)
        }, { response ->
            if (response.code == 0) callback() else toastShort(response.msg)
        }, { toastShort(it) })
    }

    companion object {
        private val LIKE_ROOM: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/like"
    }
}
