/*
 * What MomentsGiftListPresenter reports to the gifts list of a moment: a page of gifts, loading
 * and errors.
 */
package `in`.lanrelin.liveher.moments.interfaces

import `in`.lanrelin.liveher.model.MomentsGiftListResponse
import `in`.lanrelin.liveher.stat.StatModel

interface MomentGiftListInterface {
    fun hideLoading()

    fun onError(msg: String?, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: MomentsGiftListResponse)
}
