/*
 * Loads the user's moment notices of one type page by page, clears them, and sends a reply to a
 * notice's comment, for the MomentNoticeInterface.
 */
package `in`.lanrelin.liveher.moments.presenter

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsAt
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.interfaces.MomentNoticeInterface
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.moments.model.MomemtsCommentResponse
import `in`.lanrelin.liveher.moments.model.MomentsNoticeResponse
import `in`.lanrelin.liveher.moments.net.MomentsNoticeAPI
import `in`.lanrelin.liveher.moments.net.impl.MomentsNoticeAPIImpl

/**
 * The view is held nullable so that answers arriving after onDestroy fall on a null mView and do
 * nothing.
 */
class MomentsNoticePresenter(view: MomentNoticeInterface<MomentsNoticeResponse>) {

    private var mView: MomentNoticeInterface<MomentsNoticeResponse>? = view
    private val api: MomentsNoticeAPI = MomentsNoticeAPIImpl()
    /**
     * Cursor of the next page, taken from each answer; empty means no further page, and it starts
     * empty, so loadMore before any answer only hides loading.
     */
    private var nextUrl = ""

    /**
     * Shared by list loads, clean and comment: any failure hides loading and hands the message,
     * exception and stat to onError.
     */
    private val errorListener = ErrorListener { msg, ex, stat ->
        mView?.hideLoading()
        mView?.onError(msg, ex, stat)
    }

    /**
     * The type is sent to the API as opt, so it picks which kind of notice is listed; 0 unless
     * given.
     */
    fun fetchList(isLoading: Boolean = false, type: Int = 0) {
        if (isLoading) mView?.showLoading(0)
        load("", true, type)
    }

    /**
     * nextUrl is not kept per type, so the type given here should match the one the last page was
     * loaded with.
     */
    fun loadMore(type: Int) {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        load(nextUrl, false, type)
    }

    private fun load(page: String, isRefresh: Boolean, type: Int) {
        api.fetchList(page, type, DataListener<MomentsNoticeResponse> { result ->
            mView?.hideLoading()
            nextUrl = result.data.nextUrl
            mView?.fetchedData(isRefresh, result)
        }, errorListener)
    }

    fun clean(type: Int) {
        api.clean(type, DataListener<BaseResponse> { mView?.cleanComplete(it) }, errorListener)
    }

    /**
     * cid and aid name the comment and author being replied to; a server answer with a nonzero
     * code is shown as an error with no exception or stat.
     */
    fun comment(content: String, mid: String, cid: String, aid: String, atList: List<MomentsAt>?) {
        api.comment(CommentParams(content, mid, cid, aid, atList), DataListener<MomemtsCommentResponse> { result ->
            if (result.code == 0) mView?.commentComplete(result) else {
                mView?.hideLoading()
                mView?.onError(result.msg, null, null)
            }
        }, errorListener)
    }

    fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
