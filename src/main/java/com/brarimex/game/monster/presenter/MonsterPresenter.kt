/*
 * Drives the game lifecycle for one room view: each public method issues a MonsterGameAPI call and
 * turns its outcome into MonsterInterface callbacks. Most operations first show loading keyed by
 * their URL, then on success pass that same key with the response to fetchGameResponse, and on
 * failure call the three-argument onError plus onError with the key so the view knows which step
 * failed. The view lives in the base class's mView and is always reached through a null-safe call,
 * so once onDestroy clears it, later replies are dropped.
 */
package com.brarimex.game.monster.presenter

import com.brarimex.game.monster.MonsterInterface
import com.brarimex.game.monster.model.MonsterCheckResponse
import com.brarimex.game.monster.model.MonsterResponse
import com.brarimex.game.monster.net.MonsterGameAPI
import com.brarimex.game.monster.net.MonsterGameAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class MonsterPresenter(gameInterface: MonsterInterface, private val mRoomId:() -> String) : NetBaseV2Presenter<MonsterInterface>() {

    /**
     * Built from the same room-id function, so the API reads the current room on every request.
     */
    private var api : MonsterGameAPI = MonsterGameAPIImpl(mRoomId)

    init {
        // Sets the base presenter's view at construction; callbacks below go to whatever mView
        // holds when they fire.
        mView = gameInterface
    }

    fun checkSudGame(gameType:Int) {
        val tag = HttpUrls.SUD_GAME_CHECK
        // Cancels requests under the check URL tag first, so an older check still in flight is
        // dropped when a new one is sent.
        api.cancelRequest(tag)
        mView?.showLoading(tag)
        api.check(gameType, object : DataListener<MonsterCheckResponse> {
            override fun onComplete(result: MonsterCheckResponse) {
                mView?.checkGameResponse(result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                (mView as RefreshV2Interface<*>?)?.onError(msg, ex, statModel)
                mView?.onError(tag)
            }
        })
    }

    fun createSudGame(data: String) {

        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                (mView as RefreshV2Interface<*>?)?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CREATE)
            }
        })
    }

    fun joinSudGame(data: String,) {

        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                (mView as RefreshV2Interface<*>?)?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_JOIN)
            }
        })
    }

    fun startSudGame(data: String) {

        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                (mView as RefreshV2Interface<*>?)?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_START)
            }
        })
    }

    fun kickOutSudGame(data: String) {
        // Unlike the other operations, no loading state is shown before the kickout call.
        api.kickout(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse("", result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                (mView as RefreshV2Interface<*>?)?.onError(msg, ex, statModel)
                mView?.onError("")
            }
        })
    }

    fun quitSudGame(data: String, quit_type: String) {

        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                // Success is reported under the caller's quit_type rather than the quit URL, so
                // the caller decides how the view routes the reply.
                mView?.fetchGameResponse(quit_type, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                // Failure skips the three-argument onError and only reports quit_type.
                mView?.onError(quit_type)
            }
        })
    }

    fun setSudRole(role: Int) {
        api.role(role)
    }

    fun clear() {
        // Shares cancelRequest with onDestroy but keeps the view attached; only check and create
        // requests are cancelled.
        api.cancelRequest()
    }

    override fun onDestroy() {
        api.cancelRequest()
        // Clearing the view after cancelling means replies from requests still running, such as
        // join or start, reach no view.
        mView = null
    }
}
