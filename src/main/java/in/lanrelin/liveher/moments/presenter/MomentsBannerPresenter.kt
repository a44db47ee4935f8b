/*
 * Loads the moments feed of one type for its fragment: the banners first, then the first page;
 * loadMore fetches the next page while there is one. Answers go to the MomentBannerInterface.
 */
package `in`.lanrelin.liveher.moments.presenter

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsBannerResponse
import `in`.lanrelin.liveher.moments.interfaces.MomentBannerInterface
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.net.MomentsListAPI
import `in`.lanrelin.liveher.moments.net.impl.MomentsListAPIImpl

class MomentsBannerPresenter(view: MomentBannerInterface, val type: Int) {

    private var mView: MomentBannerInterface? = view
    private val api: MomentsListAPI = MomentsListAPIImpl()
    private var nextUrl = ""

    fun fetchBanner(showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        // The page waits for the banners' answer: with no banners it takes away the list's headers,
        // and the page's answer puts the topics' header back.
        api.fetchBannerList(DataListener<MomentsBannerResponse> {
            mView?.fetBannerListResponse(it)
            load("", true)
        }, ErrorListener { _, _, _ -> load("", true) })
    }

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

    private fun load(page: String, isRefresh: Boolean) {
        api.fetchList(type, 0, page, DataListener<MomemtsListResponse> { result ->
            mView?.hideLoading()
            nextUrl = result.data.nextUrl
            mView?.fetchedData(isRefresh, result)
        }, ErrorListener { msg, ex, stat ->
            mView?.hideLoading()
            mView?.fetchListError(isRefresh, msg ?: "", ex)
            mView?.onError(msg, ex, stat)
        })
    }

    fun onDestroy() {
        api.cancelRequest()
        mView = null
    }
}
