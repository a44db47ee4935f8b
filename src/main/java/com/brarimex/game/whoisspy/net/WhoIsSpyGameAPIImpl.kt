/*
 * Sends the game-room HTTP calls (check, create, change mode, join, start, kick out, exit, role)
 * and hands each parsed result or failure to the caller's listeners. Check and role build their
 * JSON bodies here, reading the room id from mRoomId at the moment of the call. The other calls
 * forward a body string the caller has already built. Two request objects exist because check
 * parses into a different response class from the rest. Cancellation goes through OkGo's shared
 * tag registry rather than through these request objects.
 */
package com.brarimex.game.whoisspy.net

import com.brarimex.game.whoisspy.WhoIsSpyUIControl
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.WhoIsSpyCheckResponse
import `in`.lanrelin.liveher.model.WhoIsSpyResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * mRoomId is a function, so each check or role call reads whatever room id is current then, not
 * the one known at construction.
 */
class WhoIsSpyGameAPIImpl(val mRoomId: () -> String) : WhoIsSpyGameAPI {

    /**
     * Shared by every call that parses into WhoIsSpyResponse; requestCheck is kept apart only
     * because its response class differs.
     */
    val request: BaseNetRequest<WhoIsSpyResponse> = OKGoRequest(BaseParser(WhoIsSpyResponse::class.java))
    val requestCheck: BaseNetRequest<WhoIsSpyCheckResponse> = OKGoRequest(BaseParser(WhoIsSpyCheckResponse::class.java))

    override fun check(
        data: Int, listener: DataListener<WhoIsSpyCheckResponse>,
        errorListener: ErrorListener?
    ) {
        // gameType comes from the caller's data argument, and roomId is read fresh from mRoomId.
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK,
            toJson {
                put("roomId", mRoomId())
                put("gameType", data)
            },
            listener, errorListener
        )
    }

    override fun create(
        data: String, listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        // create, changeMode and join pass a trailing 1 to post2, while start, kickout and exit
        // use the shorter overload without it.
        request.post2(
            HttpUrls.SUD_GAME_CREATE, data,
            listener, errorListener, 1
        )
    }

    override fun changeMode(
        mode: String,
        listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_CHANGE_MODE, mode,
            listener, errorListener, 1
        )
    }

    override fun join(
        data: String,
        listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_JOIN, data,
            listener, errorListener, 1
        )
    }

    override fun start(
        data: String,
        listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_START, data,
            listener, errorListener
        )
    }

    override fun kickout(
        data: String,
        listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        // kickout and exit post to the same SUD_GAME_QUIT URL with the caller's body; only the
        // presenter's handling of the result differs.
        request.post2(
            HttpUrls.SUD_GAME_QUIT, data,
            listener, errorListener
        )
    }

    override fun exit(
        data: String,
        listener: DataListener<WhoIsSpyResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(
            HttpUrls.SUD_GAME_QUIT, data,
            listener, errorListener
        )
    }

    override fun role(role: Int) {
        // Sent with post3 and no listeners, so no result or error comes back; gameType is fixed at
        // 10 and createGame carries the role value.
        request.post3(
            HttpUrls.SUD_GAME_PERMISSIONS,
            toJson {
                put("roomId", mRoomId())
                put("createGame", role)
                put("gameType", WhoIsSpyUIControl.GAME_TYPE)
            }
        )
    }

    override fun cancelRequest() {
        // Only the check and create tags are cancelled, so join, start, quit and change-mode
        // requests already in flight keep running.
        arrayOf(
            HttpUrls.SUD_GAME_CHECK,
            HttpUrls.SUD_GAME_CREATE,
        ).forEach {
            OkGo.getInstance().cancelTag(it)
        }
    }

    override fun cancelRequest(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }
}
