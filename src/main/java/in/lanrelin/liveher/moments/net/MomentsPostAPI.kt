/*
 * Publishing a moment, and reading the title and image of a link put into it.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.MomentsParsLinkResponse
import `in`.lanrelin.liveher.moments.model.MomemtsPostResponse
import `in`.lanrelin.liveher.moments.model.PostParams

interface MomentsPostAPI {
    fun post(params: PostParams, dataListener: DataListener<MomemtsPostResponse>, errorListener: ErrorListener)

    fun parsLink(link: String, listener: DataListener<MomentsParsLinkResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
