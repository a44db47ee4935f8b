/*
 * What MomentsLikeListPresenter reports to the likes list of a moment: a page of users, loading
 * and errors.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.model.MomentsLikeListResponse
import `in`.lanrelin.liveher.stat.StatModel

interface MomentLikeListInterface {
    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: MomentsLikeListResponse)
}
