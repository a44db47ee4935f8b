/*
 * Connects a DominoInterface view to the domino game API: each action shows a loading state keyed
 * by its endpoint URL, sends the request and hands the result or error back to the view under a
 * key. The view matches responses to actions through these keys, the endpoint URL in most cases
 * and a caller-given key for quit. The room id supplier is shared with the API so every request
 * reads the room at send time. After onDestroy the view is null, so callbacks that still arrive do
 * nothing through the mView?. calls.
 */
package com.brarimex.game.domino.presenter

import com.brarimex.game.domino.DominoInterface
import com.brarimex.game.domino.model.DominoCheckResponse
import com.brarimex.game.domino.model.DominoResponse
import com.brarimex.game.domino.net.DominoGameAPI
import com.brarimex.game.domino.net.DominoGameAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class DominoPresenter(gameInterface: DominoInterface, val mRoomId: () -> String) :
        NetBaseV2Presenter<DominoInterface>() {

    /**
     * Set once in init; the presenter sends all its requests through this field.
     */
    var api: DominoGameAPI

    init {
        api = DominoGameAPIImpl(mRoomId)
        // Assigns the view straight from the constructor argument, so callbacks can reach it
        // before any other setup.
        mView = gameInterface
    }

    fun checkSudGame(i: Int) {
        val url = HttpUrls.SUD_GAME_CHECK
        api.cancelRequest(url) // 先把同接口的请求取消掉
        mView?.showLoading(url)
        api.check(i, object :DataListener<DominoCheckResponse>{
            override fun onComplete(result: DominoCheckResponse) {
                mView?.checkGameResponse(result)
            }
        },object :ErrorListener{
            // The view gets the error details first and then the URL it showed loading for, so it
            // can end the loading state started above.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(url)
            }
        })
    }

    fun createSudGame(data: String) {
        // Create, join and start each take a body string built by the caller and answer under
        // their own URL.
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data,object : DataListener<DominoResponse>{
            override fun onComplete(result: DominoResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, result)
            }
        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CREATE)
            }
        })
    }

    fun joinSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data,object : DataListener<DominoResponse>{
            override fun onComplete(result: DominoResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, result)
            }
        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_JOIN)
            }
        })
    }

    fun startSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)

        api.start(data,object : DataListener<DominoResponse>{
            override fun onComplete(result: DominoResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, result)
            }
        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_START)
            }
        })
    }

    /**
     * Unlike the other actions it shows no loading state and reports both success and failure
     * under an empty key rather than an endpoint URL.
     */
    fun kickOutSudGame(data: String) {
        api.kickout(data,object : DataListener<DominoResponse>{
            override fun onComplete(result: DominoResponse) {
                mView?.fetchGameResponse("", result)
            }
        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError("")
            }
        })
    }

    /**
     * Loading is shown under the quit URL, but the result comes back under quit_type, so the view
     * must map quit_type back to that loading state.
     */
    fun quitSudGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data,object : DataListener<DominoResponse>{
            override fun onComplete(result: DominoResponse) {
                mView?.fetchGameResponse(quit_type, result)
            }
        },object :ErrorListener{
            // Only the key form of onError is called here, so the view gets no message, exception
            // or stat model for a failed quit.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(quit_type)
            }
        })
    }

    fun setSudRole(i: Int) {
        api.role(i)
    }

    /**
     * Leaves the view attached, so the presenter stays usable after clearing.
     */
    fun clear() {
        api.cancelRequest()
    }

    /**
     * Pending requests are cancelled before the view is dropped; any reply that still arrives
     * finds mView null and is ignored.
     */
    override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
