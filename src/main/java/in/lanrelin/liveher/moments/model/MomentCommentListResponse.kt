/*
 * A page of the comments of a moment.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.CommentData
import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentCommentListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<CommentData> = emptyList()
        var nextUrl: String = ""
    }
}
