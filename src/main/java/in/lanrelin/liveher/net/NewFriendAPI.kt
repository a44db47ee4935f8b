/*
 * The friend requests list: accept, reject or delete an application, and the paged list.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FriendResponse

interface NewFriendAPI : BaseAPI<FriendResponse> {
    fun accept(aid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener?)
    fun reject(aid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener?)
    fun deleteApply(aid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener?)
}
