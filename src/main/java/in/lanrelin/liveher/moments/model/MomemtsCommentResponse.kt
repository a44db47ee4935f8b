/*
 * The answer to a comment: the comment as it was stored.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomemtsCommentResponse : BaseResponse() {
    var data: MomentsNotice.Notice = MomentsNotice.Notice()
}
