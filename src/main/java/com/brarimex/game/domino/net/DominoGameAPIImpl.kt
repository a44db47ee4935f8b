/*
 * Builds the network calls for one room's domino game session: a room check, create, join, start,
 * kick-out, quit and a role update, all sent as POST requests. Check responses parse into
 * DominoCheckResponse, and every other call shares one request that parses into DominoResponse.
 * Pending check and create calls can be cancelled through OkGo by the URL strings used as tags.
 */
package com.brarimex.game.domino.net

import com.lzy.okgo.OkGo
import com.brarimex.game.domino.model.DominoCheckResponse
import com.brarimex.game.domino.model.DominoResponse
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * The room id is passed as a function and read each time a body is built, so a request always
 * carries the id current at send time.
 */
class DominoGameAPIImpl(val mRoomId: () -> String) : DominoGameAPI {

    /**
     * Serves create, join, start, kickout, exit and role; requestCheck below is used only by
     * check.
     */
    val request: BaseNetRequest<DominoResponse> = OKGoRequest(BaseParser(DominoResponse::class.java))
    val requestCheck: BaseNetRequest<DominoCheckResponse> = OKGoRequest(BaseParser(DominoCheckResponse::class.java))

    /**
     * The body holds the current room id, with the caller's int as gameType.
     */
    override fun check(data: Int, listener: DataListener<in DominoCheckResponse>, errorListener: ErrorListener?) {
        val checkJson = toJson {
            put("roomId", mRoomId())
            put("gameType", data)
        }
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK, checkJson,listener,errorListener)
    }

    /**
     * The caller's string is sent as the body unchanged; join, start, kickout and exit pass their
     * data through the same way.
     */
    override fun create(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_CREATE, data, listener, errorListener,1)
    }

    override fun join(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_JOIN, data, listener, errorListener,1)
    }

    override fun start(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    override fun kickout(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    /**
     * Sends to the same quit endpoint as kickout, so the two differ only in the data the caller
     * passes.
     */
    override fun exit(data: String, listener: DataListener<in DominoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    /**
     * Sends the room id and i as createGame, with gameType fixed here rather than taken from a
     * caller, and registers no listeners, so the result is never reported.
     */
    override fun role(i: Int) {
        val playerJson = toJson {
            put("roomId", mRoomId())
            put("createGame", i)
            put("gameType", 5)
        }
        request.post3(HttpUrls.SUD_GAME_PERMISSIONS, playerJson)
    }

    /**
     * Covers only the check and create tags; join, start and quit calls already sent keep running.
     */
    override fun cancelRequest() {
        val tags = arrayOf(HttpUrls.SUD_GAME_CHECK,HttpUrls.SUD_GAME_CREATE)
        for (tag in tags) {
            cancelRequest(tag)
        }
    }

    /**
     * Cancels every OkGo request carrying this tag, so requests of another kind with the same tag
     * stop too.
     */
    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
