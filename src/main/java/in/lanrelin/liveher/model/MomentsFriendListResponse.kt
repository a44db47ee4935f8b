/*
 * One page of the friends that a moment can be shared with or that can be mentioned: the rows,
 * the next page's cursor and the total number of friends.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.model.response.BaseResponse

class MomentsFriendListResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<FriendData> = emptyList()
        var nextUrl: String = ""
        var nums: Int = 0
    }
}
