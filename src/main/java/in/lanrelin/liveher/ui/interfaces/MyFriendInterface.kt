/*
 * What the friends, following and followers lists hear from FriendFollowingFollowerPresenter:
 * loading, errors, pages of users and the replies of (un)friending and (un)following.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerResponse

interface MyFriendInterface : RefreshV2Interface<FriendFollowingFollowerResponse> {

    fun delFriendResponse(aid: String, response: BaseResponse)

    fun followResponse(data: FriendFollowingFollowerBean, response: FollowResponse)

    fun unfollowResponse(data: FriendFollowingFollowerBean, response: FollowResponse)

    fun addFriendResponse(aid: String, response: BaseResponse)
}
