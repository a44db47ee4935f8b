/*
 * Turns view actions into Jackaroo server calls and routes each reply back to the
 * JackarooInterface view it was built with. Most actions first ask the view to show loading under
 * a key. They then report success through fetchGameResponse, or failure through onError, using
 * that same key so the view can tell which request finished. Every callback goes through mView?.,
 * so once onDestroy clears the view, late replies do nothing.
 */
package com.brarimex.game.jackaroo.presenter

import com.brarimex.game.jackaroo.JackarooInterface
import com.brarimex.game.jackaroo.model.JackarooCheckResponse
import com.brarimex.game.jackaroo.model.JackarooResponse
import com.brarimex.game.jackaroo.net.JackarooGameAPI
import com.brarimex.game.jackaroo.net.JackarooGameAPIImpl

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel

import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class JackarooPresenter(gameInterface: JackarooInterface, val mRoomId: () -> String) : NetBaseV2Presenter<JackarooInterface>() {
    private var api: JackarooGameAPI

    /**
     * The API gets the same room-id function, so requests that build their body from the room id
     * read it at send time.
     */
    init {
        api = JackarooGameAPIImpl(mRoomId)
        mView = gameInterface
    }

    fun checkSudGame(gameType: Int) {
        val tag = HttpUrls.SUD_GAME_CHECK
        // Any check still in flight is cancelled first, so a fast repeat leaves only the newest
        // request to answer the view.
        api.cancelRequest(tag)
        mView?.showLoading(tag)
        api.check(gameType, object : DataListener<JackarooCheckResponse> {
            override fun onComplete(result: JackarooCheckResponse) {
                mView?.checkGameResponse(result)
            }
        }, object : ErrorListener {
            // A failure reaches the view twice: first with the detailed message, exception and
            // stat model, then with the tag alone to match the earlier showLoading.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(tag)
            }
        })
    }

    fun createSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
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
        api.join(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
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
        api.start(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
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
     * No loading is shown here, yet both results and errors are still reported under
     * SUD_GAME_CHANGE.
     */
    fun changeTeam(data: String) {
        api.change(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CHANGE, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CHANGE)
            }
        })
    }

    /**
     * Shows no loading, and reports both success and failure under an empty key rather than an
     * endpoint.
     */
    fun kickOutSudGame(data: String) {
        api.kickout(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
                mView?.fetchGameResponse("", result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError("")
            }
        })
    }

    /**
     * Loading is keyed by the quit URL, but the outcome is keyed by quit_type, so the caller
     * chooses which key the view sees. A failure passes only that key, not the error details.
     */
    fun quitSudGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, object : DataListener<JackarooResponse> {
            override fun onComplete(result: JackarooResponse) {
                mView?.fetchGameResponse(quit_type, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(quit_type)
            }
        })

    }

    fun setSudRole(role: Int) {
        api.role(role)
    }

    /**
     * Cancels the check and create requests but leaves the view attached, unlike onDestroy.
     */
    fun clear(){
        api.cancelRequest()
    }

    /**
     * Cancellation comes before the view is detached; clearing mView turns any reply that still
     * arrives into a no-op.
     */
    override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
