/*
 * Sends game-session requests for the current room to fixed endpoint URLs and delivers the parsed
 * results to the caller's listeners. One request object shared by create, join, start, change,
 * kickout and exit parses replies as MonsterResponse, while check has its own request object for
 * MonsterCheckResponse. The check and role calls build their JSON bodies here from the room id,
 * while the other calls post a JSON string supplied by the caller. Cancellation goes through
 * OkGo's tag cancellation.
 */
package com.brarimex.game.carrom_pool.net

import com.lzy.okgo.OkGo
import com.brarimex.game.carrom_pool.model.MonsterCheckResponse
import com.brarimex.game.carrom_pool.model.MonsterResponse

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * mRoomId is called on every request rather than stored, so each request uses the room id current
 * at send time.
 */
class CarromPoolGameAPIImpl(private val mRoomId: () -> String) : CarromPoolGameAPI {
    private val request: BaseNetRequest<MonsterResponse> =
        OKGoRequest<MonsterResponse>(BaseParser(MonsterResponse::class.java))

    private val requestCheck: BaseNetRequest<MonsterCheckResponse> =
        OKGoRequest<MonsterCheckResponse>(
            BaseParser(
                MonsterCheckResponse::class.java
            )
        )


    /**
     * 检查有无运行中游戏
     */
    override fun check(
        data: Int,
        listener: DataListener<MonsterCheckResponse>,
        errorListener: ErrorListener?,
    ) {
        // Here data is the game type, which is sent with the room id as the body.
        requestCheck.post2(
            HttpUrls.SUD_GAME_CHECK,
            toJson {
                put("roomId", mRoomId())
                put("gameType", data)
            }, listener, errorListener
        )
    }

    /**
     * 创建游戏
     */
    override fun create(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        request.post2(HttpUrls.SUD_GAME_CREATE, data, listener, errorListener, 1)
    }

    override fun join(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        request.post2(HttpUrls.SUD_GAME_JOIN, data, listener, errorListener, 1)
    }

    override fun start(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    override fun change(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        request.post2(HttpUrls.SUD_GAME_CHANGE, data, listener, errorListener)
    }

    override fun kickout(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        // Both kickout and exit post to the quit URL, so the only difference between them is the
        // body the caller passes in.
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }


    /**
     * 退出游戏
     */
    override fun exit(
        data: String,
        listener: DataListener<MonsterResponse>,
        errorListener: ErrorListener?,
    ) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun role(role: Int) {
        // No listener is given, so callers of role get no success or error callback from this
        // class, and gameType is always sent as 6.
        request.post3(HttpUrls.SUD_GAME_PERMISSIONS, toJson {
            put("roomId",  mRoomId())
            // Any int is passed through unchecked, which includes the dialog's checked index.
            put("createGame", role) //房间的身份 0所有人 1房间成员  2房管理员，3房主
            put("gameType", 6)
        })
    }

    override fun cancelRequest() {
        // Only the check and create URLs are cancelled here, and other calls still in flight need
        // cancelRequest(tag) with their own URL.
        arrayOf(HttpUrls.SUD_GAME_CHECK, HttpUrls.SUD_GAME_CREATE)
            .forEach {
                OkGo.getInstance().cancelTag(it)
            }
    }

    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
