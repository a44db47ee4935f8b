/*
 * Drives the official-message list of one kind (type 1 system messages, otherwise notices):
 * pages from OfficialAPIImpl, the first with the hint's loading unless asked otherwise, further
 * pages from the last reply's nextUrl.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.OfficialResponse
import `in`.lanrelin.liveher.net.impl.OfficialAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.OfficialListInterface

class OfficialPresenter(officialListInterface: OfficialListInterface, type: Int) :
    NetBaseV2Presenter<OfficialListInterface>() {

    /**
     * type is only handed to OfficialAPIImpl; the presenter never reads it again.
     */
    private val api = OfficialAPIImpl(type)

    /**
     * The page after the last successful reply. It stays empty until a page arrives, and while it
     * is empty loadMore sends nothing.
     */
    private var nextUrl = ""

    init {
        mView = officialListInterface
    }

    fun fetchList(showLoading: Boolean = true) {
        if (showLoading) mView?.showLoading(0)
        // The first page is always "1" with isRefresh true, so the view replaces its list.
        fetch("1", true)
    }

    fun loadMore() {
        // Hides the loading even though no request goes out, so a load-more indicator stops.
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        api.fetchList(page, object : DataListener<OfficialResponse> {
            override fun onComplete(result: OfficialResponse) {
                mView?.hideLoading()
                if (result.code == 0) {
                    // A failed reply leaves nextUrl as it was, so the next loadMore asks for the
                    // same page again.
                    nextUrl = result.data.nextUrl
                    mView?.fetchedData(isRefresh, result)
                } else {
                    mView?.onError(result.msg, null, null)
                }
            }
        }, object : ErrorListener {
            // A transport failure also hides the loading before the view hears of it.
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.hideLoading()
                mView?.onError(msg, ex, statModel)
            }
        })
    }

    /**
     * Cancels the api's requests before super drops the view.
     */
    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}
