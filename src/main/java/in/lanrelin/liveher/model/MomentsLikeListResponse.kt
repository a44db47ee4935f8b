/*
 * One page of the users who liked a moment.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsLikeListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<FriendData> = emptyList()
        var nextUrl: String = ""
    }
}
