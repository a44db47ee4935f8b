/*
 * One page of friends, following or followers, with the list's total.
 */
package `in`.lanrelin.liveher.model.response

class FriendFollowingFollowerResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<FriendFollowingFollowerBean> = emptyList()
        var nextUrl: String = ""
        var num: Int = 0
    }
}
