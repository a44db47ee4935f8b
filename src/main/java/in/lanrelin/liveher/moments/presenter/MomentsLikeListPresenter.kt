/*
 * Fetches the paged list of likes for the moment identified by mid through a MomentsLikeListAPI
 * and delivers each page to the attached view. A refresh through fetchList first cancels any
 * running call and relies on the API's default page. Each successful reply updates nextUrl in
 * fetchListFinish, and loadMore sends that value to continue the list. Both outcomes hide loading
 * before reaching the view, and onDestroy cancels the API call and detaches the view so later
 * replies are ignored.
 */
package `in`.lanrelin.liveher.moments.presenter

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsLikeListResponse
import `in`.lanrelin.liveher.moments.interfaces.MomentLikeListInterface
import `in`.lanrelin.liveher.moments.net.MomentsLikeListAPI
import `in`.lanrelin.liveher.moments.net.impl.MomentsLikeListAPIImpl
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.stat.StatModel

class MomentsLikeListPresenter(view: MomentLikeListInterface, val mid:String) : NetBaseV2Presenter<MomentLikeListInterface>() {

    /**
     * Holds the page token from the last reply; it is empty before any page has loaded.
     */
    var nextUrl = ""
    val api: MomentsLikeListAPI = MomentsLikeListAPIImpl()

    init {
        this.mView = view
    }

    fun fetchList() {
        api.cancelRequest()
        // the page argument is left to the API's default
        api.fetchList(mid,
            listener = object : DataListener<MomentsLikeListResponse> {
                override fun onComplete(result: MomentsLikeListResponse) {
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
     * Appends the next page (isRefresh false) by sending the stored nextUrl, so it needs a prior
     * successful fetch.
     */
    fun loadMore() {
        api.fetchList(mid, nextUrl,
            object : DataListener<MomentsLikeListResponse> {
                override fun onComplete(result: MomentsLikeListResponse) {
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
     * The mView check means a detached presenter neither advances nextUrl nor updates the UI.
     */
    fun fetchListFinish(isRefresh: Boolean, response: MomentsLikeListResponse) {
        mView?.let {
            it.hideLoading()
            nextUrl = response.data.nextUrl
            it.fetchedData(isRefresh, response)
        }
    }

    /**
     * Forwards the message and throwable to onError, leaving the stat model null.
     */
    private fun fetchListError(isRefresh: Boolean, msg: String?, ex: Throwable?) {
        mView?.let {
            it.hideLoading()
            it.onError(msg, ex, null)
        }
    }

    /**
     * The request is cancelled first, and then the view is cleared so that any leftover callback
     * is dropped.
     */
    override fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
