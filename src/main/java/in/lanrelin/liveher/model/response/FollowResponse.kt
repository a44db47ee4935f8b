/*
 * Reply to following or unfollowing: the new follow status.
 */
package `in`.lanrelin.liveher.model.response

class FollowResponse : BaseResponse() {
    var data: Data = Data()

    class Data {
        var followStatus: Int = 0
        var toastMsg: String = ""
    }
}
