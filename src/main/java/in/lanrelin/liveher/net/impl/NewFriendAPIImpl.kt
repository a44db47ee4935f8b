/*
 * Sends new-friend actions and list requests. Accepting, rejecting or deleting an application is
 * keyed by aid, and the list is fetched page by page. The three actions share one request object
 * typed to BaseResponse. The list uses its own request that parses replies into FriendResponse.
 * Results and errors reach the caller only through the listeners passed in.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FriendResponse
import `in`.lanrelin.liveher.net.NewFriendAPI
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class NewFriendAPIImpl : NewFriendAPI {

    /**
     * Only the list request gets a parser; the action request below is built without one.
     */
    @JvmField
    val requestList = OKGoRequest<FriendResponse>(BaseParser(FriendResponse::class.java))
    @JvmField
    val request = OKGoRequest<BaseResponse>()

    override fun accept(aid: String, listener: DataListener<in BaseResponse>, errorListener: ErrorListener?) {
        // Accept and reject share one endpoint; "opt" selects the action
        request.post2(HttpUrls.ACCEPT_FRIENDS_NEW, toJson {
            put("aid", aid)
            put("opt", 1)
        }, listener, errorListener, 1)
    }

    override fun reject(aid: String, listener: DataListener<in BaseResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.ACCEPT_FRIENDS_NEW, toJson {
            put("aid", aid)
            // 2 is the only value that separates a reject from an accept here.
            put("opt", 2)
        }, listener, errorListener, 1)
    }

    override fun deleteApply(aid: String, listener: DataListener<in BaseResponse>, errorListener: ErrorListener?) {
        request.post2(HttpUrls.DELETE_APPLY_NEW, toJson {
            put("aid", aid)
        }, listener, errorListener, 1)
    }

    override fun fetchList(page: String, listener: DataListener<in FriendResponse>, errorListener: ErrorListener) {
        requestList.post2(HttpUrls.NEW_FRIENDS_LIST, toJson {
            // The page is forwarded as the string the caller gives, with no range check.
            put("page", page)
        }, listener, errorListener)
    }

    /**
     * Cancels every pending call for all three URLs, so it also stops any in-flight accept, reject
     * or delete, not only list loading.
     */
    override fun cancelRequest() {
        OkGo.getInstance().cancelTag(HttpUrls.NEW_FRIENDS_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.ACCEPT_FRIENDS_NEW)
        OkGo.getInstance().cancelTag(HttpUrls.DELETE_APPLY_NEW)
    }
}
