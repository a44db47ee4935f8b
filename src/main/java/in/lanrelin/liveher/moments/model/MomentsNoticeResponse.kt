/*
 * A page of the user's moment notices.
 */
package `in`.lanrelin.liveher.moments.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsNoticeResponse : BaseResponse() {
    var data: MomentsNotice = MomentsNotice()
}
