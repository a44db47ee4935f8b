/*
 * Connects a Baloot game view to its network API. Each public method sends one request and passes
 * the success result or the failure back to the attached view. Each reply is tagged with a URL
 * constant or a caller string, so the view can tell the replies apart. The view is attached in
 * init and set to null in onDestroy. After that, every callback's safe call does nothing.
 */
package com.brarimex.game.baloot.presenter

import com.brarimex.game.baloot.BalootInterface
import com.brarimex.game.baloot.model.BalootCheckResponse
import com.brarimex.game.baloot.net.BalootGameAPI
import com.brarimex.game.baloot.net.BalootGameAPIImpl
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

class BalootPresenter constructor(
    gameInterface: BalootInterface,
    private val mRoomId: () -> String
) :
    NetBaseV2Presenter<BalootInterface>() {
    /**
     * Passes the lambda itself rather than a string, so the API can read the room id whenever it
     * calls it instead of a value fixed here.
     */
    private var api: BalootGameAPI = BalootGameAPIImpl(mRoomId)

    init {
        mView = gameInterface
    }

    fun checkSudGame(gameType: Int) {
        val tag = HttpUrls.SUD_GAME_CHECK
        // Cancels an earlier check still pending under the same tag before a new one starts. None
        // of the other requests here do this.
        api.cancelRequest(tag)
        mView?.showLoading(tag)

        api.check(gameType, { b: BalootCheckResponse ->
            mView?.checkGameResponse(b)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            // Failures send both the detailed error and a tag-only call, which matches the
            // showLoading for that tag.
            mView?.onError(tag)
        })
    }

    fun createSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data, { response ->
            mView?.fetchGameResponse(HttpUrls.SUD_GAME_CREATE, response)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            mView?.onError(HttpUrls.SUD_GAME_CREATE)
        })
    }

    fun joinSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data, { response ->
            mView?.fetchGameResponse(HttpUrls.SUD_GAME_JOIN, response)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            mView?.onError(HttpUrls.SUD_GAME_JOIN)
        })
    }

    fun startSudGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(data, { response ->
            mView?.fetchGameResponse(HttpUrls.SUD_GAME_START, response)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            mView?.onError(HttpUrls.SUD_GAME_START)
        })
    }

    /**
     * Unlike create, join and start, team changes and kickouts show no loading.
     */
    fun changeTeam(data: String) {
        api.change(data, { response ->
            mView?.fetchGameResponse(HttpUrls.SUD_GAME_CHANGE, response)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            mView?.onError(HttpUrls.SUD_GAME_CHANGE)
        })
    }

    fun kickOutSudGame(data: String) {
        api.kickout(data, { response ->
            mView?.fetchGameResponse("", response)
        }, { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
            // Kickout replies and failures carry an empty tag instead of a URL constant.
            mView?.onError("")
        })
    }

    /**
     * quit_type replaces the URL tag in both callbacks, so the view learns which kind of quit
     * finished. Failure details are dropped and only the tag-only onError runs.
     */
    fun quitSudGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, { response ->
            mView?.fetchGameResponse(quit_type, response)
        }, { _: String?, _: Throwable?, _: StatModel? ->
            mView?.onError(quit_type)
        })
    }

    fun setSudRole(role: Int) {
        // No callbacks are passed, so the view is never told how setting the role turned out.
        api.role(role)
    }

    /** 清理资源 */
    fun clear() {
        api.cancelRequest()
    }

    public override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
