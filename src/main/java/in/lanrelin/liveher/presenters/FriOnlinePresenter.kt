/*
 * Drives the online-friends list: pages of friends from FriOnlineAPIImpl (the hint's loading when
 * asked, further pages from the last reply's nextUrl) and asking which room a friend is in.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.CheckUserRoomResponse
import `in`.lanrelin.liveher.model.response.NewFriendsResponse
import `in`.lanrelin.liveher.net.impl.FriOnlineAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.MessageFriendsListInterface

/**
 * All replies go back to the one MessageFriendsListInterface set at construction.
 */
class FriOnlinePresenter(view: MessageFriendsListInterface) : NetBaseV2Presenter<MessageFriendsListInterface>() {

    private val api = FriOnlineAPIImpl()

    private var nextUrl = ""

    /**
     * Shared failure path for both the list and the room check: it hides the loading and passes
     * the message, throwable and stat model through unchanged.
     */
    private val mError = ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
        mView?.hideLoading()
        mView?.onError(msg, ex, statModel)
    }

    init {
        mView = view
    }

    /**
     * By default no loading hint is shown, but the request still replaces the list from page "1".
     */
    fun fetchList(showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        fetch("1", true)
    }

    /**
     * Stops when the last reply carried no nextUrl.
     */
    fun loadMore() {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    /**
     * Success here is code 0 on the reply rather than isSucceed.
     */
    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener<NewFriendsResponse> { result ->
            mView?.hideLoading()
            if (result.code == 0) {
                // Overwritten by every successful page, a refresh included.
                nextUrl = result.data.nextUrl
                mView?.fetchedData(isRefresh, result)
            } else {
                mView?.onError(result.msg, null, null)
            }
        }, mError)
    }

    /**
     * Shows no loading; the aid is handed back with inRoomId so the view knows which friend's room
     * it got.
     */
    fun checkUserInRoom(aid: String) {
        api.checkUserInRoom(aid, DataListener<CheckUserRoomResponse> { result ->
            if (result.code == 0) mView?.checkInRoomResponse(aid, result.data.inRoomId)
            else mView?.onError(result.msg, null, null)
        }, mError)
    }

    /**
     * Cancels the API's own requests and the online list url tag before the base teardown.
     */
    override fun onDestroy() {
        api.cancelRequest()
        OkGo.getInstance().cancelTag(HttpUrls.FRIEND_ONLINE_LIST)
        super.onDestroy()
    }
}
