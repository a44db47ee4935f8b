/*
 * Loads the paged list of gifts for the moment identified by mid through a MomentsGiftListAPI and
 * hands each page to the attached view. fetchList cancels any call in flight and starts from the
 * API's default page. fetchListFinish records the returned nextUrl, which loadMore passes on to
 * get the following page. Success and failure both hide loading first, and onDestroy cancels the
 * API call and clears the view so that late callbacks are dropped.
 */
package `in`.lanrelin.liveher.moments.presenter

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsGiftListResponse
import `in`.lanrelin.liveher.moments.interfaces.MomentGiftListInterface
import `in`.lanrelin.liveher.moments.net.MomentsGiftListAPI
import `in`.lanrelin.liveher.moments.net.impl.MomentsGIftListAPIImpl
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel

class MomentsGiftListPresenter(view: MomentGiftListInterface, val mid:String) : NetBaseV2Presenter<MomentGiftListInterface>() {

    /**
     * Empty until the first page arrives; loadMore sends whatever it holds at that moment.
     */
    var nextUrl = ""
    val api: MomentsGiftListAPI = MomentsGIftListAPIImpl()

    init {
        this.mView = view
    }

    fun fetchList() {
        api.cancelRequest()
        // the page argument is left to the API's default
        api.fetchList(mid,
            listener = object : DataListener<MomentsGiftListResponse> {
                override fun onComplete(result: MomentsGiftListResponse) {
                    fetchListFinish(true, result)
                }
            },
            errorListener = object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    fetchListError(true, msg, ex)
                }
            }
        )
    }

    /**
     * Reports its page as an append (isRefresh false), using the nextUrl stored by the previous
     * reply.
     */
    fun loadMore() {
        api.fetchList(mid, nextUrl,
            object : DataListener<MomentsGiftListResponse> {
                override fun onComplete(result: MomentsGiftListResponse) {
                    fetchListFinish(false, result)
                }
            },
            object : ErrorListener {
                override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                    fetchListError(false, msg, ex)
                }
            }
        )
    }

    /**
     * Does nothing once mView is null, so nextUrl is only advanced while a view is attached.
     */
    fun fetchListFinish(isRefresh: Boolean, response: MomentsGiftListResponse) {
        mView?.let {
            it.hideLoading()
            nextUrl = response.data.nextUrl
            it.fetchedData(isRefresh, response)
        }
    }

    /**
     * Passes the message and throwable on to onError with a null stat model.
     */
    private fun fetchListError(isRefresh: Boolean, msg: String?, ex: Throwable?) {
        mView?.let {
            it.hideLoading()
            it.onError(msg, ex, null)
        }
    }

    /**
     * Cancelling before clearing mView stops the pending request; any callback that still runs
     * finds no view.
     */
    override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
