/*
 * Sends the Ludo game's network calls for one room: checking, ordering, creating, joining,
 * starting, kicking out, quitting and setting permissions. Each call posts to a fixed endpoint
 * from HttpUrls through one of three OKGoRequest instances, and each instance parses replies into
 * its own response type. Check and role build their JSON body from the room id supplier. The other
 * calls post the caller's string unchanged. Cancellation works through OkGo tags equal to the
 * endpoint strings, so every call to one endpoint shares one tag.
 */
package `in`.lanrelin.liveher.game.ludo.net

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * mRoomId is a function rather than a value, so each check or role call reads the room id at send
 * time.
 */
class RoomLudoAPIImpl(val mRoomId: (() -> String)) : RoomLudoAPI {
    val TAG = this::class.java.name
    /**
     * Create, join, start, kickout and exit all go through this parser, so their listeners always
     * receive LudoResponse.
     */
    val request: BaseNetRequest<LudoResponse>
    val requestCheck: OKGoRequest<LudoCheckResponse>

    val oderRequest: OKGoRequest<GameOderResponse>

    override fun check(listener: DataListener<in LudoCheckResponse>, errorListener: ErrorListener?) {
        // The body holds only the roomId, read fresh from the supplier on each call.
        requestCheck.post2(HttpUrls.SUD_GAME_CHECK
        ,toJson {put("roomId", mRoomId.invoke()) }
        ,listener ,
            errorListener)
    }

    override fun createOder(data: String, listener: DataListener<in GameOderResponse>, errorListener: ErrorListener?) {
        oderRequest.post2(HttpUrls.SUD_GAME_ORDER, data, listener, errorListener)
    }
    override fun create(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_CREATE, data, listener, errorListener, 1)
    }

    override fun join(
        data: String,
        listener: DataListener<in LudoResponse>,
        errorListener: ErrorListener?
    ) {
        request.post2(HttpUrls.SUD_GAME_JOIN, data, listener, errorListener, 1)
    }

    override fun start(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_START, data, listener, errorListener)
    }

    /**
     * Kickout and exit post to the same quit endpoint, so cancelling that tag stops both.
     */
    override fun kickout(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }

    override fun exit(data: String, listener: DataListener<in LudoResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.SUD_GAME_QUIT, data, listener, errorListener)
    }
    override fun role(role: Int) {
        // No listener is passed, so the caller never sees this reply; the permissions endpoint is
        // also absent from the bulk cancel list below.
        request.post3(HttpUrls.SUD_GAME_PERMISSIONS, toJson {
            put("roomId",mRoomId())
            put("createGame",role)
        })
    }

    /**
     * Cancels every tracked endpoint in turn through the single-tag overload, which leaves
     * permission posts running.
     */
    override fun cancelRequest() {
        //取消方法
        val cancelUrls = arrayOf(
            HttpUrls.SUD_GAME_CHECK,
            HttpUrls.SUD_GAME_ORDER,
            HttpUrls.SUD_GAME_CREATE,
            HttpUrls.SUD_GAME_JOIN,
            HttpUrls.SUD_GAME_START,
            HttpUrls.SUD_GAME_QUIT
        )
        for (url in cancelUrls) {
            cancelRequest(url)
        }
    }

    override fun cancelRequest(tag: String) {
        // OkGo cancels all requests whose tag equals this string, whichever instance sent them.
        OkGo.getInstance().cancelTag(tag)
    }

    init {
        request = OKGoRequest(BaseParser(LudoResponse::class.java))
        requestCheck = OKGoRequest(BaseParser(LudoCheckResponse::class.java))
        oderRequest = OKGoRequest(BaseParser(GameOderResponse::class.java))

    }
}
