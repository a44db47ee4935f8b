/*
 * The topics a moment can be posted under, page by page.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.moments.model.MomemtsTopicResponse

interface MomentsTopicAPI {
    fun fetchList(page: String, dataListener: DataListener<MomemtsTopicResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
