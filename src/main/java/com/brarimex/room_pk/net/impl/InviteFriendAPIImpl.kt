/*
 * Sends the invite-friend requests for a room PK: it pages the friend list, searches friends by
 * key and invites one of them. The list and search calls share one request that decodes
 * InviteFriendResponse, while invite uses a plain request that returns a BaseResponse.
 * cancelRequest stops pending calls on all three endpoints at once.
 */
package com.brarimex.room_pk.net.impl

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.brarimex.room_pk.https.HttpUrls
import com.brarimex.room_pk.model.InviteFriendResponse
import com.brarimex.room_pk.net.InviteFriendAPI

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * 邀请好友相关接口的实现.
 */
class InviteFriendAPIImpl : InviteFriendAPI {

    /**
     * Shared by fetchList and search, so both deliver the same response type to their listeners.
     */
    private val requestList: OKGoRequest<InviteFriendResponse> =
        OKGoRequest(BaseParser(InviteFriendResponse::class.java))
    private val reuqestInvite: BaseNetRequest<BaseResponse> = OKGoRequest()
    private var nextUrl: String = ""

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
        params.put("pk_game_id", pid)
        // Sent as a GET with query parameters, and the game id goes under pk_game_id here.
        reuqestInvite.get(HttpUrls.PK_INVITE_FRIEND, params, listener, errorListener)
    }


    override fun fetchList(
        page: String,
        listener: DataListener<InviteFriendResponse>,
        errorListener: ErrorListener
    ) {
        // The page goes in a JSON body, unlike search and invite, which use query parameters.
        requestList.post2(HttpUrls.PK_FIREND_LIST, toJson { put("page", page) }, listener, errorListener)
    }

    override fun search(
        key: String,
        listener: DataListener<InviteFriendResponse>,
        errorListener: ErrorListener?
    ) {
        requestList.get(HttpUrls.PK_SEARCH_FRIEND, HttpParams("key", key), listener, errorListener)
    }

    override fun cancelRequest() {
        // Cancels by URL tag, so pending list, search and invite calls all stop together.
        OkGo.getInstance().apply {
            cancelTag(HttpUrls.PK_FIREND_LIST)
            cancelTag(HttpUrls.PK_SEARCH_FRIEND)
            cancelTag(HttpUrls.PK_INVITE_FRIEND)
        }
    }

}
