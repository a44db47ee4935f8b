/*
 * The moments feed (type: which feed; hide: leave out pinned moments) page by page, and the
 * banners above it.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsBannerResponse
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse

interface MomentsListAPI {
    fun fetchList(type: Int, hide: Int, page: String, dataListener: DataListener<MomemtsListResponse>, errorListener: ErrorListener)

    fun fetchBannerList(dataListener: DataListener<MomentsBannerResponse>, mErrorListener: ErrorListener?)

    fun cancelRequest()
}
