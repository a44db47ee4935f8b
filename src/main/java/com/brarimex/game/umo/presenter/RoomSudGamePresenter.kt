/*
 * Routes a room's game actions (check, create, join, start, kick out, quit, order and role) to a
 * RoomSudGameAPI and passes the results to the attached RoomSudGameInterface view. Most actions
 * first show a loading state keyed by an HttpUrls constant. On success they call fetchGameResponse
 * with a key, and on failure they call onError once with the details and again with that key, so
 * the view can match each outcome to its request. The view lives in mView from the base presenter:
 * it is set in init and set to null in onDestroy. Every callback reaches it through a safe call,
 * so results that arrive after destruction are dropped.
 */
package com.brarimex.game.umo.presenter

import com.brarimex.game.umo.RoomSudGameInterface
import com.brarimex.game.umo.model.UMOCheckResponse
import com.brarimex.game.umo.model.UMOResponse
import com.brarimex.game.umo.net.RoomSudGameAPI
import com.brarimex.game.umo.net.RoomSudGameAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class RoomSudGamePresenter(gameInterface: RoomSudGameInterface, private val mRoomId: () -> String) :
    NetBaseV2Presenter<RoomSudGameInterface>() {

    /**
     * All actions share this one API instance, so a no-argument cancelRequest reaches every
     * pending call. The room id is passed on as a function, not as a fixed value.
     */
    private var api: RoomSudGameAPI = RoomSudGameAPIImpl(mRoomId)

    init {
        mView = gameInterface
    }

    fun checkSudGame(gameType: Int) {
        val type = HttpUrls.SUD_GAME_CHECK
        // Cancelling by the same key before re-issuing means a check still in flight is dropped
        // before the new one starts.
        api.cancelRequest(type)
        mView?.showLoading(type)
        api.check(gameType, object : DataListener<UMOCheckResponse> {
            override fun onComplete(result: UMOCheckResponse) {
                mView?.checkGameResponse(result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                // The second onError carries only the key, so the view can tell which request
                // failed apart from the message details.
                mView?.onError(type)
            }
        })
    }

    fun createSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data, object : DataListener<UMOResponse> {
            override fun onComplete(result: UMOResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CREATE)
            }
        })
    }

    fun joinSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data, object : DataListener<UMOResponse> {
            override fun onComplete(result: UMOResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_JOIN)
            }
        })
    }

    fun startSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(data, object : DataListener<UMOResponse> {
            override fun onComplete(result: UMOResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_START)
            }
        })
    }

    /**
     * No loading state is shown, and both outcomes are reported with an empty string as the key.
     */
    fun kickOutSudGame(data: String) {
        api.kickout(data, object : DataListener<UMOResponse> {
            override fun onComplete(result: UMOResponse) {
                mView?.fetchGameResponse("", result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError("")
            }
        })
    }

    fun createOder(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_ORDER)
        api.createOder(data, object : DataListener<GameOderResponse> {
            override fun onComplete(result: GameOderResponse) {
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_ORDER)
            }
        })
    }

    /**
     * Loading is keyed by SUD_GAME_QUIT, but the outcome is reported under the caller's quit_type.
     * On failure only that key is passed, with no message or exception.
     */
    fun quitSudGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, object : DataListener<UMOResponse> {
            override fun onComplete(result: UMOResponse) {
                mView?.fetchGameResponse(quit_type, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(
                msg: String?,
                ex: Throwable?,
                statModel: StatModel?
            ) {
                mView?.onError(quit_type)
            }
        })
    }

    fun setSudRole(role: Int) {
        // The role is sent without listeners, so the view hears nothing back from this call.
        api.role(role)
    }

    fun clear() {
        // This cancels all pending requests but, unlike onDestroy, keeps the view attached, so the
        // presenter can still be used afterwards.
        api.cancelRequest()
    }

    override fun onDestroy() {
        api.cancelRequest()
        // Dropping the view makes any late callback a no-op through the safe calls.
        mView = null
    }
}
