/*
 * What MomentsFriendListPresenter reports to a friend picker: loading, a page of friends, search
 * results, the answer to a share, and errors.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.model.MomentsSearchResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.stat.StatModel

interface MomentSearchInterface<T> {
    fun showLoading(type: Int)

    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: T)

    fun searchResponse(result: MomentsSearchResponse)

    fun shareResponse(share: RepostMomentEvent, result: BaseResponse)
}
