/*
 * Implements RoomSudGameAPI by POSTing to HttpUrls endpoints through three OKGoRequest instances,
 * each parsing a different response type. The room id comes from the mRoomId lambda on every call,
 * so it reflects the current room when the request is sent. check and role build their JSON bodies
 * here, while the order, create, join, start, kickout and exit calls forward a body string the
 * caller has already built. cancelRequest cancels OkGo requests by tag, using the check, order and
 * create URLs as the tags.
 */
package com.brarimex.game.umo.net

import com.lzy.okgo.OkGo
import com.brarimex.game.umo.model.UMOCheckResponse
import com.brarimex.game.umo.model.UMOResponse

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * Umo房间
 */
class RoomSudGameAPIImpl(val mRoomId:()->String? ) : RoomSudGameAPI {

    /**
     * Shared by create, join, start, kickout, exit and role, all of which parse UMOResponse.
     */
    val request: BaseNetRequest<UMOResponse> = OKGoRequest(BaseParser(UMOResponse::class.java))
    val requestCheck:BaseNetRequest<UMOCheckResponse> = OKGoRequest(BaseParser(UMOCheckResponse::class.java))
    val oderRequest = OKGoRequest(BaseParser(GameOderResponse::class.java))

    /**
     * 检测游戏状态
     */
    override fun check( data: Int,
                        listener: DataListener<in UMOCheckResponse>,
                        errorListener: ErrorListener?
    ) {
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK,
                toJson {
                    // Whatever mRoomId returns at this moment is written, including null.
                    put("roomId", mRoomId())
                    // The caller's data goes out as gameType, unlike role, which always sends 3.
                    put("gameType", data)
                },
                listener, errorListener)
    }

    override fun createOder(
        data: String,
        listener: DataListener<in GameOderResponse>,
        errorListener: ErrorListener?
    ) {
        oderRequest.post2(
            HttpUrls.SUD_GAME_ORDER,
            data, listener, errorListener
        )
    }

    /**
     * 创建游戏
     */
    override fun create(
        data: String,
        listener: DataListener<in UMOResponse>,
        errorListener: ErrorListener?
    ) {
        // The trailing 1 is also passed by join but not by start, kickout or exit, so those two
        // calls reach a different post2 overload.
        request.post2(
            HttpUrls.SUD_GAME_CREATE,
            data, listener, errorListener, 1
        )
    }



    /**
     * 加入游戏
     */
    override fun join(
        data: String,
        listener: DataListener<in UMOResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_JOIN,
            data, listener, errorListener, 1
        )
    }

    /**
     * 开始游戏
     */
    override fun start(
        data: String,
        listener: DataListener<in UMOResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_START,
            data, listener, errorListener
        )
    }

    /**
     * 踢出游戏
     */
    override fun kickout(
        data: String,
        listener: DataListener<in UMOResponse>,
        errorListener: ErrorListener?
    ) {
        // kickout and exit post to the same quit endpoint, so any difference between them lies
        // only in the caller-supplied data.
        request.post2(
            HttpUrls.SUD_GAME_QUIT,
            data, listener, errorListener
        )
    }

    override fun exit(
        data: String,
        listener: DataListener<in UMOResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_QUIT,
            data, listener, errorListener
        )
    }

    /**
     * 权限
     */
    override fun role(role: Int) {
        // No listener is given, so the caller never sees a result or an error for this request.
        request.post3(
            HttpUrls.SUD_GAME_PERMISSIONS,
            toJson {
                put("roomId", mRoomId())
                // The role index goes out under the key createGame, and gameType is fixed at 3.
                put("createGame", role)
                put("gameType", 3)
            }
        )
    }

    /**
     * 取消检测、下单和创建请求
     */
    override fun cancelRequest() {
        // Only these three tags are cancelled, so join, start, quit and permission requests keep
        // running.
        arrayOf(HttpUrls.SUD_GAME_CHECK, HttpUrls.SUD_GAME_ORDER, HttpUrls.SUD_GAME_CREATE).forEach {
            OkGo.getInstance().cancelTag(it)
        }
    }

    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
