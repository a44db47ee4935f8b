/*
 * Sits between a WhoisSpyInterface view and a WhoIsSpyGameAPI, turning view actions into network
 * calls and sending the outcomes back to the view. Most actions call showLoading with the endpoint
 * URL as a key. On success they pass the same key to fetchGameResponse. On failure they report the
 * error details and then call onError with that key, so the view can match each loading state to
 * its outcome. mView is set in init and set to null in onDestroy, and every callback reaches it
 * through a safe call, so responses that arrive after destruction are dropped.
 */
package com.brarimex.game.whoisspy.presenter

import com.brarimex.game.whoisspy.WhoisSpyInterface
import com.brarimex.game.whoisspy.net.WhoIsSpyGameAPI
import com.brarimex.game.whoisspy.net.WhoIsSpyGameAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.WhoIsSpyCheckResponse
import `in`.lanrelin.liveher.model.WhoIsSpyResponse
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class WhoIsSpyPresenter(
    gameInterface: WhoisSpyInterface,
    val mRoomId: () -> String,
) : NetBaseV2Presenter<WhoisSpyInterface>() {
    /**
     * A var, so another WhoIsSpyGameAPI can be swapped in; the default is given the same room-id
     * function as this presenter.
     */
    var api: WhoIsSpyGameAPI = WhoIsSpyGameAPIImpl(mRoomId = mRoomId)

    init {
        // Assigned in init because mView belongs to NetBaseV2Presenter rather than being a
        // constructor property here.
        mView = gameInterface
    }

    fun checkSudGame(gameType: Int) {
        val tag = HttpUrls.SUD_GAME_CHECK
        // Cancelling any earlier check under the same tag first means repeated checks leave only
        // the newest one in flight.
        api.cancelRequest(tag)
        mView?.showLoading(tag)
        api.check(
            gameType,
            object : DataListener<WhoIsSpyCheckResponse> {
                override fun onComplete(result: WhoIsSpyCheckResponse) {
                    mView?.checkGameResponse(result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(msg, ex, statModel)
                    // Two calls: the first passes the failure details, and the second passes the
                    // tag so the view can end the loading state it started under that key.
                    mView?.onError(tag)
                }
            }
        )
    }

    fun createSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(
            data,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                    mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(msg, ex, statModel)
                    mView?.onError(HttpUrls.SUD_GAME_CREATE)
                }
            }
        )
    }

    fun changeMode(mode: String) {
        // No loading state, an empty success handler and a null error listener: neither the result
        // nor a failure ever reaches the view.
        api.changeMode(
            mode,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                }
            },
            null
        )
    }

    fun joinSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(
            data,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                    mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(msg, ex, statModel)
                    mView?.onError(HttpUrls.SUD_GAME_JOIN)
                }
            }
        )
    }

    fun startSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(
            data,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                    mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(msg, ex, statModel)
                    mView?.onError(HttpUrls.SUD_GAME_START)
                }
            }
        )
    }

    fun kickOutSudGame(data: String) {
        // No loading state is shown, and both outcomes are reported under an empty-string key
        // instead of an endpoint URL.
        api.kickout(
            data,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                    mView?.fetchGameResponse("", result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(msg, ex, statModel)
                    mView?.onError("")
                }
            }
        )
    }

    /**
     * Loading is shown under SUD_GAME_QUIT, but success is reported under quit_type, and failure
     * only calls onError(quit_type) without the detailed error call.
     */
    fun quitSudGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(
            data,
            object : DataListener<WhoIsSpyResponse> {
                override fun onComplete(result: WhoIsSpyResponse) {
                    mView?.fetchGameResponse(quit_type, result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    mView?.onError(quit_type)
                }
            }
        )
    }

    fun setSudRole(role: Int) {
        // Nothing comes back from this call, so the view is never told whether the role change
        // succeeded.
        api.role(role)
    }

    fun clear() {
        // Cancels the same check and create tags as onDestroy but keeps mView, so the presenter
        // stays usable afterwards.
        api.cancelRequest()
    }

    override fun onDestroy() {
        // Requests are cancelled before mView is cleared; any callback that still arrives finds
        // mView null and does nothing.
        api.cancelRequest()
        mView = null
    }
}
