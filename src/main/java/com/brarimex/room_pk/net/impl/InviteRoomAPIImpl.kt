/*
 * Mirrors the friend-invite API, but for inviting rooms to a PK: it pages the room list, searches
 * rooms by key and sends an invite. The list and search calls share one request that parses
 * InviteRoomResponse, while invite returns a plain BaseResponse. cancelRequest stops pending calls
 * on all three endpoints.
 */
package com.brarimex.room_pk.net.impl

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.brarimex.room_pk.https.HttpUrls
import com.brarimex.room_pk.model.InviteRoomResponse
import com.brarimex.room_pk.net.InviteRoomAPI

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * 邀请直播间相关接口实现类.
 */
class InviteRoomAPIImpl : InviteRoomAPI {

    private val requestList: OKGoRequest<InviteRoomResponse> =
        OKGoRequest(BaseParser(InviteRoomResponse::class.java))
    private val reuqestInvite: BaseNetRequest<BaseResponse> = OKGoRequest()


    override fun invite(
        aid: String,
        roomid: String,
        pid: String,
        listener: DataListener<BaseResponse>,
        errorListener: ErrorListener?
    ) {
        val params = HttpParams()
        params.put("aid", aid)
        params.put("room_id", roomid)
        // This endpoint takes the id under pid, not under pk_game_id as the friend invite does.
        params.put("pid", pid)
        reuqestInvite.get(HttpUrls.PK_ROOM_INVITE_FRIEND, params, listener, errorListener)
    }

    override fun fetchList(
        page: String,
        listener: DataListener<InviteRoomResponse>,
        errorListener: ErrorListener
    ) {
        // The page number travels in a JSON body posted through post2.
        requestList.post2(HttpUrls.PK_ROOM_LIST, toJson { put("page", page) }, listener, errorListener)
    }

    override fun search(
        key: String,
        listener: DataListener<InviteRoomResponse>,
        errorListener: ErrorListener?
    ) {
        // Search uses a GET with the key as its single query parameter.
        requestList.get(HttpUrls.PK_SEARCH_ROOM, HttpParams("key", key), listener, errorListener)
    }

    override fun cancelRequest() {
        OkGo.getInstance().apply {
            cancelTag(HttpUrls.PK_ROOM_LIST)
            cancelTag(HttpUrls.PK_SEARCH_ROOM)
            cancelTag(HttpUrls.PK_ROOM_INVITE_FRIEND)
        }
    }
}
