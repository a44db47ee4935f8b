/*
 * Joins a PK by its id from an invite: on success the callback gets the id of the room the PK
 * runs in, which the caller then enters; otherwise it gets the server's message.
 */
package com.brarimex.room_pk.presenter

import com.brarimex.room_pk.https.HttpUrls
import com.brarimex.room_pk.model.PkJoinResponse
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

object JoinPKPresenter {

    private val request: BaseNetRequest<PkJoinResponse> = OKGoRequest(BaseParser(PkJoinResponse::class.java))

    @JvmStatic
    fun joinRoomPK(pid: String, callback: SimpleCallback<String, String>) {
        request.post3(HttpUrls.PK_JOIN, toJson { put("pid", pid) }, { response ->
            if (response.code == 0) {
                callback.onSucceed(response.data.room_id)
            } else {
                callback.onError(response.msg ?: "")
            }
        }, { msg ->
            callback.onError(msg)
        })
    }
}
