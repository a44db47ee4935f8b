/*
 * What the room contribution list hears from RoomContributionPresenter: loading, errors (always
 * with a message) and the ranking.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.RoomContributionResponse
import `in`.lanrelin.liveher.stat.StatModel

interface RoomContriButionListInterface {

    fun showLoading(type: Int)

    fun hideLoading()

    fun onError(msg: String, error: Throwable?, statModel: StatModel?)

    fun fetchedData(isRefresh: Boolean, result: RoomContributionResponse)
}
