/*
 * Sends this game's HTTP calls through OkGo-backed requests. Bodies that need the room id read it
 * through mRoomId at call time, so each call uses the current room. check and role build their
 * JSON bodies here, while create, join, start, change, kickout and exit send a body the caller has
 * already built. cancelRequest() cancels pending check and create calls by passing their URLs as
 * OkGo tags.
 */
package com.brarimex.game.baloot.net

import com.lzy.okgo.OkGo
import com.brarimex.game.baloot.model.BalootCheckResponse
import com.brarimex.game.baloot.model.BalootResponse
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class BalootGameAPIImpl(val mRoomId: () -> String) : BalootGameAPI {
    /**
     * request parses replies as BalootResponse and is shared by every call except check;
     * requestCheck parses BalootCheckResponse for check only.
     */
    val request: BaseNetRequest<BalootResponse> = OKGoRequest<BalootResponse>(BaseParser(BalootResponse::class.java))
    val requestCheck: BaseNetRequest<BalootCheckResponse> = OKGoRequest<BalootCheckResponse>(BaseParser(BalootCheckResponse::class.java))

    override fun check(
        data: Int,
        listener: DataListener<in BalootCheckResponse>,
        errorListener: ErrorListener?
    ) {
        // data is the game type to check and is sent together with the current room id.
        val body = toJson {
            put("roomId", mRoomId())
            put("gameType", data)
        }
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK, body, listener, errorListener)
    }


    override fun create(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        // create and join pass an extra argument 1 to post2 that the other calls leave out.
        request.post2(HttpUrls.SUD_GAME_CREATE, data, listener, errorListener, 1)
    }

    override fun join(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(HttpUrls.SUD_GAME_JOIN, data, listener, errorListener, 1)
    }

    override fun start(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    override fun change(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(HttpUrls.SUD_GAME_CHANGE, data, listener, errorListener)
    }

    override fun kickout(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        // kickout and exit post to the same quit URL, so any difference lies in the body the
        // caller sends.
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun exit(
        data: String,
        listener: DataListener<in BalootResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    /**
     * i is sent as createGame with gameType fixed at 9; post3 takes no listener, so no result
     * comes back to the caller.
     */
    override fun role(i: Int) {
        val body = toJson {
            put("roomId", mRoomId())
            put("createGame", i)
            put("gameType", 9)
        }
        request.post3(HttpUrls.SUD_GAME_PERMISSIONS, body)
    }

    /**
     * Only check and create are cancelled here; pending join, start, change and quit calls are
     * left alone by this overload.
     */
    override fun cancelRequest() {
        val arrayOf = arrayOf(
            HttpUrls.SUD_GAME_CHECK, HttpUrls.SUD_GAME_CREATE
        )
        for (url in arrayOf) {
            OkGo.getInstance().cancelTag(url)
        }
    }

    /**
     * Cancels whatever OkGo requests are registered under the given tag.
     */
    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
