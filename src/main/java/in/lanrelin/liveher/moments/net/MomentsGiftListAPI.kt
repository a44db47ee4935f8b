/*
 * The gifts a moment got, page by page.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsGiftListResponse

interface MomentsGiftListAPI {
    fun fetchList(mid: String, page: String = "", listener: DataListener<MomentsGiftListResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
