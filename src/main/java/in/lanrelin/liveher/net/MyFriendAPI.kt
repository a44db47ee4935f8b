/*
 * Friend and follow requests of the friends, following and followers lists.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerResponse

/**
 * Friend and follow actions on the user named by aid. They sit on top of the paged friends,
 * following or followers list that fetchList and cancelRequest from BaseAPI provide. addFriend
 * also sends a message text, and every action takes a non-null ErrorListener along with its
 * DataListener.
 */
interface MyFriendAPI : BaseAPI<FriendFollowingFollowerResponse> {
    fun addFriend(aid: String, msg: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener)
    fun delFriend(aid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener)
    fun follow(aid: String, listener: DataListener<FollowResponse>, errorListener: ErrorListener)
    fun unFollow(aid: String, listener: DataListener<FollowResponse>, errorListener: ErrorListener)
}
