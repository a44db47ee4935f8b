/*
 * Sends the Jackaroo game requests through OkGo, one method per server action. Each method posts
 * to a fixed HttpUrls endpoint and passes the parsed reply to the caller's listeners. Two request
 * objects share the work: one parses check replies into JackarooCheckResponse, the other parses
 * every other reply into JackarooResponse. The room id is read from the supplied function at call
 * time, so a room change is picked up without rebuilding this object. Cancellation goes through
 * OkGo's tag registry rather than through the request objects.
 */
package com.brarimex.game.jackaroo.net

import com.lzy.okgo.OkGo
import com.brarimex.game.jackaroo.model.JackarooCheckResponse
import com.brarimex.game.jackaroo.model.JackarooResponse

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class JackarooGameAPIImpl(private val mRoomId: () -> String) : JackarooGameAPI {
    private val request: BaseNetRequest<JackarooResponse> = OKGoRequest(BaseParser(JackarooResponse::class.java))
    private val requestCheck: BaseNetRequest<JackarooCheckResponse> = OKGoRequest(BaseParser(JackarooCheckResponse::class.java))
    /**
     * Builds the JSON body here from the current room id and the given game type, unlike most
     * actions, whose body arrives from the caller as a ready-made string.
     */
    override fun check(data: Int, listener: DataListener<in JackarooCheckResponse>, errorListener: ErrorListener?) {
        requestCheck.post2(
            HttpUrls.SUD_GAME_CHECK, toJson {
                put("roomId", mRoomId.invoke())
                put("gameType", data)
            }, listener, errorListener
        )
    }

    override fun create(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(url = HttpUrls.SUD_GAME_CREATE, postJson = data, listener = listener, errorListener = errorListener, code = 1)
    }

    override fun join(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(url = HttpUrls.SUD_GAME_JOIN, postJson = data, listener = listener, errorListener = errorListener, code = 1)
    }

    override fun start(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    override fun change(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_CHANGE, data, listener, errorListener)
    }

    /**
     * Posts to the same quit endpoint as exit; the two calls differ only in the body the caller
     * passes.
     */
    override fun kickout(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun exit(data: String, listener: DataListener<in JackarooResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    /**
     * Fire-and-forget: post3 receives no listeners, so neither success nor failure reaches the
     * caller, and the game type is fixed at 8 rather than passed in.
     */
    override fun role(role: Int) {
        request.post3(
            HttpUrls.SUD_GAME_PERMISSIONS, toJson {
                put("roomId", mRoomId.invoke())
                put("createGame", role)
                put("gameType", 8)
            }
        )
    }

    override fun cancelRequest() {
        // Only the check and create tags are cancelled; join, start, change and quit requests keep
        // running.
        arrayOf(HttpUrls.SUD_GAME_CHECK, HttpUrls.SUD_GAME_CREATE).forEach {
            cancelRequest(it)
        }
    }


    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
