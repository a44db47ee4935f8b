/*
 * Sends two JSON POST calls for the new-friends screen: a paged list fetch and a check of whether
 * a user is in a room. Each call builds its body with toJson and sends it through its own
 * OKGoRequest. That request's BaseParser turns the reply into the matching response type, and the
 * result or failure goes to the caller's listeners.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.CheckUserRoomResponse
import `in`.lanrelin.liveher.model.response.NewFriendsResponse
import `in`.lanrelin.liveher.net.BaseAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

class FriOnlineAPIImpl : BaseAPI<NewFriendsResponse> {

    val request: OKGoRequest<NewFriendsResponse> = OKGoRequest(BaseParser(NewFriendsResponse::class.java))

    // 查询用户是否在房间
    val requestCheckRoom: BaseNetRequest<CheckUserRoomResponse> = OKGoRequest(BaseParser(CheckUserRoomResponse::class.java))

    override fun fetchList(page: String, listener: DataListener<NewFriendsResponse>, errorListener: ErrorListener) {

        request.post2(HttpUrls.FRIENDS_NEW_LIST, toJson {
            put("page", page)
        }, listener, errorListener)
    }

    /**
     * 查询用户是否在房间
     */
    fun checkUserInRoom(aid: String, listener: DataListener<CheckUserRoomResponse>, errorListener: ErrorListener?) {
        // errorListener may be null for this call and is passed to post2 unchanged.
        requestCheckRoom.post2(HttpUrls.CHECK_USER_IN_ROOM, toJson {
            put("aid", aid)
        }, listener, errorListener)
    }

    /**
     * Cancels through the shared OkGo instance, using the FRIENDS_NEW_LIST and CHECK_USER_IN_ROOM URLs as the tags.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.FRIENDS_NEW_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.CHECK_USER_IN_ROOM)
    }

}
