/*
 * Reply to posting a comment: the stored comment.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsCommentResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var comment: CommentData = CommentData()
    }
}
