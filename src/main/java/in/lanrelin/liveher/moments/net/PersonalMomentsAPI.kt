/*
 * A list of moments described by a RequestWrapper (a user's moments, a topic's moments), page by
 * page.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.moments.model.MomemtsListResponse
import `in`.lanrelin.liveher.moments.model.RequestWrapper

interface PersonalMomentsAPI {
    fun fetchList(requestWrapper: RequestWrapper, page: String, dataListener: DataListener<MomemtsListResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
