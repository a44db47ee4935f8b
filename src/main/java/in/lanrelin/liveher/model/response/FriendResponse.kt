/*
 * One page of friend requests.
 */
package `in`.lanrelin.liveher.model.response

class FriendResponse : BaseResponse() {
    var data: FriendBeanList = FriendBeanList()
}
