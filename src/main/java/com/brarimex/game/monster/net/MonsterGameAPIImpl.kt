/*
 * Sends the room game's network calls as JSON POSTs through two OkGo-backed requests: one parses
 * replies as MonsterCheckResponse for check, the other as MonsterResponse for create, join, start,
 * kickout and exit. Check and role build their own bodies from the room id plus an argument, while
 * the other calls forward a caller-built JSON string unchanged. Results return through the
 * supplied listeners, and cancellation works by OkGo tag.
 */
package com.brarimex.game.monster.net

import com.lzy.okgo.OkGo
import com.brarimex.game.monster.model.MonsterCheckResponse
import com.brarimex.game.monster.model.MonsterResponse
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * mRoomId is a function, so each body that needs it reads the room id at send time rather than
 * when this object is built.
 */
class MonsterGameAPIImpl(private val mRoomId: () -> String) : MonsterGameAPI {

    private val request: BaseNetRequest<MonsterResponse> = OKGoRequest(BaseParser(MonsterResponse::class.java))
    private val requestCheck: BaseNetRequest<MonsterCheckResponse> = OKGoRequest(BaseParser(MonsterCheckResponse::class.java))

    override fun check(data: Int, listener: DataListener<MonsterCheckResponse>, errorListener: ErrorListener?) {
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK, toJson {
            put("roomId", mRoomId())
            put("gameType", data)
        }, listener, errorListener)
    }

    override fun create(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?) {
        // Create and join pass an extra trailing argument of 1 to post2, which start, kickout and
        // exit leave off.
        request.post2(HttpUrls.SUD_GAME_CREATE, data, listener, errorListener, 1)
    }

    override fun join(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_JOIN, data, listener, errorListener, 1)
    }

    override fun start(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    override fun kickout(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?) {
        // Kickout and exit post to the same quit URL; only the caller's body tells them apart.
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun exit(data: String, listener: DataListener<MonsterResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun role(role: Int) {
        // Uses post3 with no listeners, so neither success nor failure reaches the caller.
        request.post3(HttpUrls.SUD_GAME_PERMISSIONS, toJson {
            put("roomId", mRoomId())
            put("createGame", role)
            put("gameType", 4)
        })
    }

    override fun cancelRequest() {
        // Only the check and create tags are cancelled; join, start and quit requests keep
        // running.
        arrayOf(HttpUrls.SUD_GAME_CHECK, HttpUrls.SUD_GAME_CREATE).forEach {
            OkGo.getInstance().cancelTag(it)
        }
    }

    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
