/*
 * What MomentsBannerPresenter reports to the moments feed: loading, a page of moments (or its
 * failure), the banners, and errors.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.model.MomentsBannerResponse
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.stat.StatModel

interface MomentBannerInterface {
    fun showLoading(type: Int)

    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: MomemtsListResponse)

    fun fetchListError(isRefresh: Boolean, msg: String, ex: Throwable?)

    fun fetBannerListResponse(momentsBannerResponse: MomentsBannerResponse)
}
