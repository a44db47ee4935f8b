/*
 * Drives the carrom-pool game's network requests for a screen implementing CarromPoolInterface.
 * Most methods show a loading state keyed by an HttpUrls tag, send one request through
 * CarromPoolGameAPI and pass the reply back. Success goes to fetchGameResponse with that tag, or
 * to checkGameResponse for the check. Failure reports the error details and then the tag, so the
 * view can end the loading it started. Every callback goes through the nullable mView, so replies
 * that arrive after onDestroy are dropped.
 */
package com.brarimex.game.carrom_pool.presenter

import com.brarimex.game.carrom_pool.CarromPoolInterface
import com.brarimex.game.carrom_pool.model.MonsterCheckResponse
import com.brarimex.game.carrom_pool.model.MonsterResponse
import com.brarimex.game.carrom_pool.net.CarromPoolGameAPI
import com.brarimex.game.carrom_pool.net.CarromPoolGameAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * The room id is passed to the API as a function rather than a fixed string, so the implementation
 * can read it each time it needs it.
 */
class CarromPoolPresenter(gameInterface: CarromPoolInterface, mRoomId: () -> String) :
    NetBaseV2Presenter<CarromPoolInterface>() {
    lateinit var api: CarromPoolGameAPI

    /**
     * The API and the view are both attached at construction, so the public methods can be called
     * right away.
     */
    init {
        api = CarromPoolGameAPIImpl(mRoomId)
        mView = gameInterface
    }

    //检查游戏
    fun checkSudGame(gameType: Int) {
        val tag = HttpUrls.SUD_GAME_CHECK
        // A check still in flight under the same tag is cancelled first, so repeated calls leave
        // only the newest reply to reach checkGameResponse.
        api.cancelRequest(tag)
        mView?.showLoading(tag)
        api.check(gameType, object : DataListener<MonsterCheckResponse> {
            override fun onComplete(result: MonsterCheckResponse) {
                mView?.checkGameResponse(result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                // Two error calls go out: one with the failure details, then one with only the
                // tag, which lets the view end the loading it opened under that tag.
                mView?.onError(tag)
            }
        })
    }


    //创建游戏房间
    fun createSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CREATE)
            }
        })
    }


    //加入游戏房间
    fun joinSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_JOIN)
            }
        })
    }


    //开始游戏
    fun startSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_START)
            }
        })
    }


    //切换队伍
    fun changeTeam(data: String) {
        // No loading state is shown here, so the view gets a SUD_GAME_CHANGE result or error
        // without a matching showLoading.
        api.change(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(HttpUrls.SUD_GAME_CHANGE, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_CHANGE)
            }
        })
    }

    //踢出游戏
    fun kickOutSudGame(data: String) {
        api.kickout(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                // The reply is reported with an empty tag, and no loading is shown beforehand.
                mView?.fetchGameResponse("", result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError("")
            }
        })
    }


    //退出游戏
    fun quitSudGame(data: String, quit_type: String) {
        // Loading opens under SUD_GAME_QUIT, but success and failure are both reported under the
        // caller's quit_type, so the view must match on that value.
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, object : DataListener<MonsterResponse> {
            override fun onComplete(result: MonsterResponse) {
                mView?.fetchGameResponse(quit_type, result)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                // Only quit_type is passed on failure; the error details are not forwarded.
                mView?.onError(quit_type)
            }
        })
    }

    fun setSudRole(role: Int) {
        api.role(role)
    }

    /**
     * Cancels every pending request but keeps the view attached, so the presenter stays usable.
     */
    fun clear() {
        api.cancelRequest()
    }

    /**
     * Pending requests are cancelled before mView is cleared; any callback still delivered sees a
     * null view and does nothing.
     */
    override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }

}
