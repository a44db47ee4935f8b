/*
 * What MomentsNoticePresenter reports to the notice screen: loading, a page of notices, a sent
 * reply, cleared notices, and errors.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.model.MomemtsCommentResponse
import `in`.lanrelin.liveher.stat.StatModel

interface MomentNoticeInterface<T> {
    fun showLoading(type: Int)

    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: T)

    fun commentComplete(response: MomemtsCommentResponse)

    fun cleanComplete(response: BaseResponse)
}
