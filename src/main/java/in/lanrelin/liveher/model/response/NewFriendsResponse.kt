/*
 * One page of friends (with who is online).
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.UserBean

class NewFriendsResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var list: List<UserBean> = emptyList()
        var nextUrl: String = ""
        var loadTime: Long = 0
    }
}
