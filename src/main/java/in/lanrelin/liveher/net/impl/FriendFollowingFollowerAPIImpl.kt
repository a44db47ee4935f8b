/*
 * Sends the friend, follow and follower-list calls as JSON POSTs. Three OKGoRequest instances
 * split the work by reply type: one parses the paged list, one parses follow and unfollow replies,
 * and one sends add and delete friend calls. The constructor's type goes out as listType on every
 * list fetch, so each instance serves one list kind for its whole life.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FollowResponse
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerResponse
import `in`.lanrelin.liveher.net.MyFriendAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

class FriendFollowingFollowerAPIImpl(val type : Int) : MyFriendAPI {

    val request: BaseNetRequest<FriendFollowingFollowerResponse> = OKGoRequest(BaseParser(FriendFollowingFollowerResponse::class.java))
    /**
     * Built with OKGoRequest's default constructor and shared by addFriend and delFriend, which
     * both take a plain BaseResponse.
     */
    val friend: BaseNetRequest<BaseResponse> = OKGoRequest()
    // 关注接口
    val follow: OKGoRequest<FollowResponse> = OKGoRequest(BaseParser(FollowResponse::class.java))


    /**
     * msg is sent in the body next to aid, along with the target user.
     */
    override fun addFriend(aid: String, msg: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener) {
        friend.post2(HttpUrls.ADD_FRIEND, toJson {
            put("aid", aid)
            put("msg", msg)
        }, listener, errorListener)

    }

    override fun delFriend(aid: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener) {
        friend.post2(HttpUrls.FRIENDS_DELETE, toJson {
            put("aid", aid)
        }, listener, errorListener)
    }

    override fun follow(aid: String, listener: DataListener<FollowResponse>, errorListener: ErrorListener) {
        // follow and unFollow share this request object and differ only in the endpoint URL.
        follow.post2(HttpUrls.VIEW_FOLLOW, toJson {
            put("aid", aid)
        }, listener, errorListener)
    }

    override fun unFollow(aid: String, listener: DataListener<FollowResponse>, errorListener: ErrorListener) {
        follow.post2(HttpUrls.VIEW_UNFOLLOW, toJson {
            put("aid", aid)
        }, listener, errorListener)
    }

    /**
     * Each fetch sends the page as given, together with the fixed listType.
     */
    override fun fetchList(page: String, listener: DataListener<FriendFollowingFollowerResponse>, errorListener: ErrorListener) {
        request.post2(HttpUrls.FRIEND_FOLLOWER_FOLLOWING_LIST, toJson {
            put("page", page)
            put("listType", type)
        }, listener, errorListener)
    }

    /**
     * Cancels OkGo work under each of the five endpoint URLs used here as tags, so list, friend
     * and follow calls are all dropped together.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.FRIEND_FOLLOWER_FOLLOWING_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.FRIENDS_DELETE)
        OkGo.getInstance().cancelTag(HttpUrls.VIEW_FOLLOW)
        OkGo.getInstance().cancelTag(HttpUrls.VIEW_UNFOLLOW)
        OkGo.getInstance().cancelTag(HttpUrls.ADD_FRIEND)
    }

}
