/*
 * Drives the friend-request list: pages of requests from NewFriendAPIImpl (the first with the
 * hint's loading unless asked otherwise, further pages from the last reply's nextUrl), and
 * accepting, rejecting or deleting the request at pos behind a loading dialog.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FriendResponse
import `in`.lanrelin.liveher.net.impl.NewFriendAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.NewFriendInterface

/**
 * Holds the view from construction until onDestroy; every callback goes through mView?, so replies
 * that arrive after that reach no screen.
 */
class NewFriendPresenter(newFriendInterface: NewFriendInterface) : NetBaseV2Presenter<NewFriendInterface>() {

    private val api = NewFriendAPIImpl()

    /**
     * The next page to ask for, taken from the last successful reply. It stays empty until a page
     * arrives, and an empty value means loadMore sends nothing. For example, a reply with nextUrl
     * "2" makes loadMore fetch "2"; if that reply carries "", the next loadMore only hides the
     * loading.
     */
    private var nextUrl = ""

    /**
     * Hides the loading before it reports, so the list and all three actions can share it.
     * mErrorListener from the base class only calls onError.
     */
    private val mError = ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
        mView?.hideLoading()
        mView?.onError(msg, ex, statModel)
    }

    init {
        mView = newFriendInterface
    }

    fun fetchList(showLoading: Boolean = true) {
        if (showLoading) mView?.showLoading(0)
        // The first page is always "1" with isRefresh true, so the view replaces its list instead
        // of adding to it.
        fetch("1", true)
    }

    fun loadMore() {
        // Still hides the loading, so a load-more indicator stops even though no request goes out.
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, object : DataListener<FriendResponse> {
            override fun onComplete(result: FriendResponse) {
                mView?.hideLoading()
                if (result.code == 0) {
                    // Only a successful reply moves nextUrl. After a failure the old value stays,
                    // so the next loadMore asks for the same page again.
                    nextUrl = result.data.nextUrl
                    mView?.fetchedData(isRefresh, result)
                } else {
                    mView?.onError(result.msg, null, null)
                }
            }
        }, mError)
    }

    fun accept(pos: Int, aid: String) {
        // The actions use loading kind 1, while the list uses 0.
        mView?.showLoading(1)
        api.accept(aid, reply { mView?.acceptResponse(pos, it) }, mError)
    }

    fun reject(pos: Int, aid: String) {
        mView?.showLoading(1)
        api.reject(aid, reply { mView?.rejectResponse(pos, it) }, mError)
    }

    fun delete(pos: Int, aid: String) {
        mView?.showLoading(1)
        api.deleteApply(aid, reply { mView?.deleteApplyResponse(pos, it) }, mError)
    }

    /**
     * Builds the reply listener that the three actions share. It always hides the loading first.
     * Code 0 goes to onSuccess, which carries the caller's pos; any other code goes to onError
     * with the server's msg.
     */
    private fun reply(onSuccess: (BaseResponse) -> Unit) = object : DataListener<BaseResponse> {
        override fun onComplete(result: BaseResponse) {
            mView?.hideLoading()
            if (result.code == 0) onSuccess(result) else mView?.onError(result.msg, null, null)
        }
    }

    override fun onDestroy() {
        // Asks the api to cancel its requests before super clears mView.
        api.cancelRequest()
        super.onDestroy()
    }
}
