/*
 * Drives the room contribution ranking: the ranking of one period (mode) of a room from
 * RoomContributionAPIImpl with the hint's loading; a failure always reaches the view with a
 * message.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.RoomContributionResponse
import `in`.lanrelin.liveher.net.impl.RoomContributionAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RoomContriButionListInterface

class RoomContributionPresenter(view: RoomContriButionListInterface) : NetBaseV2Presenter<RoomContriButionListInterface>() {

    private val api = RoomContributionAPIImpl()

    init {
        mView = view
    }

    /**
     * The page is always "1" and isRefresh is always true, so each call replaces the whole ranking
     * and there is no paging. Every call shows loading kind 0.
     */
    fun fetchList(mode: Int, roomId: String) {
        mView?.showLoading(0)
        api.fetchList(mode, roomId, "1", DataListener<RoomContributionResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) mView?.fetchedData(true, result) else mView?.onError(result.msg, null, null)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.hideLoading()
            // Falls back from msg to the exception's message and then to the unknow_error string.
            // For example, msg null with an exception message "timeout" reports "timeout"; if both
            // are null, the view gets the string resource.
            mView?.onError(
                msg ?: ex?.message ?: CommonApplication.getInstance().getString(R.string.unknow_error),
                ex,
                statModel
            )
        })
    }

    /**
     * Cancels the api's requests before super clears mView.
     */
    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
