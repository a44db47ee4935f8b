/*
 * Requests a room's contribution ranking for a given mode and parses the reply into
 * RoomContributionResponse. cancelRequest drops all pending calls to that endpoint.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomContributionResponse
import `in`.lanrelin.liveher.net.RoomContributionAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class RoomContributionAPIImpl : RoomContributionAPI {

    @JvmField
    val requestList = OKGoRequest<RoomContributionResponse>(BaseParser(RoomContributionResponse::class.java))

    override fun fetchList(mode: Int, roomid: String, page: String, listener: DataListener<in RoomContributionResponse>, errorListener: ErrorListener?) {
        requestList.post2(HttpUrls.ROOM_CONTRIBUTION_NEW, toJson {
            // The body key is spelled roomId even though the parameter is named roomid.
            put("roomId", roomid)
            put("mode", mode)
        }, listener, errorListener)
    }

    /**
     * Cancelling by URL tag also stops contribution requests that other instances started.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_CONTRIBUTION_NEW)
    }
}
