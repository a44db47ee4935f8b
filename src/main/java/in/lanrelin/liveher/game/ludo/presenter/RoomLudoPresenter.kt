/*
 * Connects the Ludo room view to RoomLudoAPI. Each public method shows a loading state keyed by an
 * endpoint tag. It then starts the matching API call and sends the result or error back to the
 * view under that same tag, so the view can tell which request ended. Callbacks use mView safely
 * through ?., so once onDestroy clears the view, late replies are dropped quietly. clear() and
 * onDestroy() both cancel the tracked requests, but only onDestroy detaches the view.
 */
package `in`.lanrelin.liveher.game.ludo.presenter

import `in`.lanrelin.liveher.game.ludo.RoomLudoInterface
import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.game.ludo.net.RoomLudoAPI
import `in`.lanrelin.liveher.game.ludo.net.RoomLudoAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.GameOderResponse
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel
import tech.sud.mgp.SudMGPWrapper.https.HttpUrls

/**
 * The API is built from the same room id supplier, so presenter and requests always agree on the
 * current room.
 */
class RoomLudoPresenter(roomLudoInterface: RoomLudoInterface, val mRoomId: () -> String) :
    NetBaseV2Presenter<RoomLudoInterface>() {

    val TAG = this::class.java.name
    var api: RoomLudoAPI

    init {
        api = RoomLudoAPIImpl(mRoomId)
        mView = roomLudoInterface
    }

    fun checkGame(tag:String = HttpUrls.SUD_GAME_CHECK, isLoading: Boolean = true) {
        // Any check still in flight is cancelled first, so only the newest check can reach
        // ludoCheckResponse. With isLoading false, the caller gets no loading indicator, but
        // errors are still reported.
        api.cancelRequest(HttpUrls.SUD_GAME_CHECK)
        if (isLoading) mView?.showLoading(tag)
        api.check(object :DataListener<LudoCheckResponse>{
            override fun onComplete(result: LudoCheckResponse) {
                mView?.ludoCheckResponse(result)
            }

        },object : ErrorListener{
            // Errors are reported twice: first the detailed message for display, then the tag so
            // the view can clear the loading state it started under that tag.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                // This uses the caller's tag, not always the check URL, so a custom tag given to
                // showLoading is the one cleared.
                mView?.onError(tag)
            }

        })

    }

    fun createLudoGame(
        data: String
    ) {
        mView?.showLoading(HttpUrls.SUD_GAME_CREATE)
        api.create(data,object : DataListener<LudoResponse>{
            override fun onComplete(result: LudoResponse) {
                // The endpoint URL is passed as the tag, so the view's single fetchLudoRepsonse
                // can tell create, join and start replies apart.
                mView?.fetchLudoRepsonse(HttpUrls.SUD_GAME_CREATE,result)
            }
        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
               mView?.onError(HttpUrls.SUD_GAME_CREATE)
            }
        })
    }

    fun joinLudoGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_JOIN)
        api.join(data, object : DataListener<LudoResponse> {
            override fun onComplete(result: LudoResponse) {
                mView?.fetchLudoRepsonse(HttpUrls.SUD_GAME_JOIN, result)
            }

        },object :ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_JOIN)
            }
        })
    }

    fun startLudoGame(data: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_START)
        api.start(data, object : DataListener<LudoResponse> {
            override fun onComplete(result: LudoResponse) {
                mView?.fetchLudoRepsonse(HttpUrls.SUD_GAME_START, result)
            }
        },object : ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_START)
            }

        })
    }

    /**
     * No loading is shown here, and both success and error use an empty tag, so the view cannot
     * match them with a URL-keyed loading state.
     */
    fun kickOutLudoGame(data: String) {
        api.kickout(data, object : DataListener<LudoResponse> {
            override fun onComplete(result: LudoResponse) {
                mView?.fetchLudoRepsonse("", result)
            }

        },object :ErrorListener{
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

        },object : ErrorListener{
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(msg, ex, statModel)
                mView?.onError(HttpUrls.SUD_GAME_ORDER)
            }
        })
    }

    /**
     * quit_type takes the tag's place in both callbacks, so the view learns which kind of quit
     * finished. Loading, though, was started under the quit URL.
     */
    fun quitGame(data: String, quit_type: String) {
        mView?.showLoading(HttpUrls.SUD_GAME_QUIT)
        api.exit(data, object : DataListener<LudoResponse> {
            override fun onComplete(result: LudoResponse) {
                mView?.fetchLudoRepsonse(quit_type, result)
            }

        },object : ErrorListener{
            // Only the quit_type tag is sent on failure; the message and exception are not passed
            // to the view.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.onError(quit_type)
            }
        })
    }
    fun role(role:Int){
        api.role(role)

    }

    /**
     * Cancels the tracked requests but keeps the view attached, so the presenter stays usable
     * afterwards.
     */
    fun clear() {
        api.cancelRequest()

    }

    override fun onDestroy() {
        api.cancelRequest()
        // The view is cleared after cancelling, so a reply that still arrives finds mView null and
        // does nothing.
        mView = null

    }


}
