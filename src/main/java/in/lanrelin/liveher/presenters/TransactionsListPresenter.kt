/*
 * Drives the transactions history: pages from TransactionsAPIImpl, the first with the hint's
 * loading unless asked otherwise, further pages from the last reply's nextUrl.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.TransactionsListResponse
import `in`.lanrelin.liveher.net.impl.TransactionsAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

/**
 * Holds the view from construction until onDestroy; replies that come in later find mView null and
 * are dropped.
 */
class TransactionsListPresenter(view: RefreshV2Interface<TransactionsListResponse>) :
    NetBaseV2Presenter<RefreshV2Interface<TransactionsListResponse>>() {

    private val api = TransactionsAPIImpl()

    /**
     * The page after the last successful reply. It stays empty until the first page arrives, and
     * while it is empty fetchMoreList sends nothing.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    fun fetchList(showLoading: Boolean = true) {
        // The loading is on by default; passing false refreshes silently, for example on a
        // pull-to-refresh that has its own indicator.
        if (showLoading) mView?.showLoading(0)
        // The first page is always "1" with isRefresh true, so the view replaces the history.
        fetch("1", true)
    }

    fun fetchMoreList() {
        // Hides the loading even though no request goes out, so a load-more indicator stops at the
        // end of the history.
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, object : DataListener<TransactionsListResponse> {
            override fun onComplete(result: TransactionsListResponse) {
                mView?.hideLoading()
                if (result.code == 0) {
                    // Only code 0 moves nextUrl. After a failed reply the next fetchMoreList asks
                    // for the same page again.
                    nextUrl = result.data.nextUrl
                    mView?.fetchedData(isRefresh, result)
                } else {
                    mView?.onError(result.msg, null, null)
                }
            }
        }, object : ErrorListener {
            // A transport failure also hides the loading, then hands the message, the exception
            // and the statModel to the view unchanged.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.hideLoading()
                mView?.onError(msg, ex, statModel)
            }
        })
    }

    override fun onDestroy() {
        // Cancels the api's requests before super drops the view.
        api.cancelRequest()
        super.onDestroy()
    }
}
