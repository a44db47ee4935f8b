/*
 * The users who liked a moment, page by page.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsLikeListResponse

interface MomentsLikeListAPI {
    fun fetchList(mid: String, page: String = "", listener: DataListener<MomentsLikeListResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
