/*
 * One-off requests that room messages start: accepting the friend request of the user who sent
 * it (/user_info/friend/handle_apply, opt 1) and following a recommended user
 * (/user_info/actor/add_follow); a successful follow hands 1 (following) to the listener.
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

object YSPresenter {

    private val mRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    fun acceptFriend(aid: String) {
        mRequest.post3(HttpUrls.ACCEPT_FRIENDS_NEW, toJson {
            put("aid", aid)
            put("opt", 1)
        }, {
            if (!it.isSucceed()) toastShort(it.msg)
        }, { toastShort(it) })
    }

    /**
     * head is the followed user's avatar, kept for the caller's row; only aid is sent.
     */
    fun follow(aid: String, head: String, listener: DataListener<Int>) {
        mRequest.post3(HttpUrls.VIEW_FOLLOW, toJson { put("aid", aid) }, {
            if (it.isSucceed()) listener.onComplete(1) else toastShort(it.msg)
        }, { toastShort(it) })
    }
}
