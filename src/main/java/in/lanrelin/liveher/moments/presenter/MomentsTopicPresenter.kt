/*
 * Loads the topics a moment can be posted under, page by page, for the topic picker.
 */
package `in`.lanrelin.liveher.moments.presenter

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.moments.model.MomemtsTopicResponse
import `in`.lanrelin.liveher.moments.net.MomentsTopicAPI
import `in`.lanrelin.liveher.moments.net.impl.MomentsTopicAPIImpl
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

/**
 * The view is held nullable; after onDestroy clears it, late answers do nothing.
 */
class MomentsTopicPresenter(view: RefreshV2Interface<MomemtsTopicResponse>) {

    private var mView: RefreshV2Interface<MomemtsTopicResponse>? = view
    private val api: MomentsTopicAPI = MomentsTopicAPIImpl()
    /**
     * Next-page cursor from the last answer; empty means the end, or that nothing has loaded yet.
     */
    private var nextUrl = ""

    fun fetchList(showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        load("", true)
    }

    fun loadMore() {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        load(nextUrl, false)
    }

    /**
     * An empty page asks for the first page; isRefresh tells the view whether to replace its list
     * or append to it, and nextUrl is replaced by every answer.
     */
    private fun load(page: String, isRefresh: Boolean) {
        api.fetchList(page, DataListener<MomemtsTopicResponse> { result ->
            mView?.hideLoading()
            nextUrl = result.data.nextUrl
            mView?.fetchedData(isRefresh, result)
        }, ErrorListener { msg, ex, stat ->
            mView?.hideLoading()
            mView?.onError(msg, ex, stat)
        })
    }

    /**
     * Cancels pending topic requests before dropping the view.
     */
    fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
