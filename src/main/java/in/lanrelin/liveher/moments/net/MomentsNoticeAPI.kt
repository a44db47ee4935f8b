/*
 * The user's moment notices (opt: which kind) page by page, clearing them, and replying to a
 * comment from a notice.
 */
package `in`.lanrelin.liveher.moments.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.moments.model.CommentParams
import `in`.lanrelin.liveher.moments.model.MomemtsCommentResponse
import `in`.lanrelin.liveher.moments.model.MomentsNoticeResponse

interface MomentsNoticeAPI {
    fun fetchList(page: String, opt: Int, dataListener: DataListener<MomentsNoticeResponse>, errorListener: ErrorListener)

    fun clean(opt: Int, dataListener: DataListener<BaseResponse>, errorListener: ErrorListener)

    fun comment(content: CommentParams, dataListener: DataListener<MomemtsCommentResponse>, errorListener: ErrorListener)

    fun cancelRequest()
}
