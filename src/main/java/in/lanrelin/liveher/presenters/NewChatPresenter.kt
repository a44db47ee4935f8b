/*
 * Drives a one-to-one chat screen for the user identified by aid: each method posts a JSON body
 * through one lazily built OkGo request whose replies are parsed into ChatResponse. Successful
 * replies go to the NewChatInterface view, and failures go to mErrorListener or a view callback.
 * History is paged: fetchHistoryList loads page "1", fetchHistoryListFinish saves the server's
 * nextUrl, and loadMore sends that saved value as the next page. Every callback reaches the view
 * through mView?, because onDestroy sets it to null.
 */
package `in`.lanrelin.liveher.presenters

import android.text.TextUtils

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.event.HaveReadEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.StFeedbackBody
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.statistical.Count
import android.app.Activity
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.NewChatInterface

import org.greenrobot.eventbus.EventBus

class NewChatPresenter(chatInterface: NewChatInterface, val aid: String) : NetBaseV2Presenter<NewChatInterface>() {
    /**
     * Holds the page value for the next history request; an empty string means there are no more
     * pages, so loadMore does nothing.
     */
    var nextUrl = ""
    private val mOKGoRequest: BaseNetRequest<ChatResponse> by lazy { OKGoRequest<ChatResponse>(BaseParser<ChatResponse>(ChatResponse::class.java)) }

    init {
        mView = chatInterface
    }

    fun fetchHistoryList() {
        mView?.showLoading(0)
        val url = HttpUrls.CHAT_HISTORY
        mOKGoRequest.post3(url, toJson {
            put("aid", aid)
            put("page", "1")
        }, {
            // On a successful first page, a HaveReadEvent carrying this aid is posted before the
            // data reaches the view.
            val bus = HaveReadEvent()
            bus.from_uid = aid
            EventBus.getDefault().post(bus)
            // Passes true, so the view treats this reply as a refresh rather than an appended
            // page.
            fetchHistoryListFinish(true, it)
        }, { mErrorListener.onErrorResponse(it, null, null) }, url + aid)
    }

    fun readMsg() {
        // Sent without success or error callbacks, so the outcome is never reported.
        mOKGoRequest.post3(HttpUrls.READ_MSG, toJson { this.put("aid", aid) })
    }

    fun loadMore() {
        // Stops paging before the first page has loaded and after the server returns no nextUrl.
        if (TextUtils.isEmpty(nextUrl)) return
        mView?.showLoading(2)
        val url = HttpUrls.CHAT_HISTORY
        mOKGoRequest.post3(url, toJson {
            put("aid", aid)
            put("page", nextUrl)
        }, { fetchHistoryListFinish(false, it) }, {
            // The view is told that paging failed before the shared error handling runs.
            mView?.loadMoreListFailed()
            mErrorListener.onErrorResponse(it, null, null)
        }, url + aid)
    }

    fun fetchHistoryListFinish(isRefresh: Boolean, d: ChatResponse) {
        mView?.let {
            it.hideLoading()
            it.fetchedData(isRefresh, d)
            // nextUrl is only updated while a view is attached, and a null data or nextUrl resets
            // it to empty, which ends paging.
            nextUrl = d.data?.nextUrl ?: ""
        }
    }

    fun block(forbid: Boolean) {
        mView?.showLoading(1)
        mOKGoRequest.post3(HttpUrls.BLOCK_ADD, toJson {
            // The boolean goes out as 1 for true and 0 for false.
            put("forbid", if (forbid) 1 else 0)
            put("aid", aid)
        }, {
            mView?.apply {
                hideLoading()
                blcokResponse(1, it)
            }
        }, {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    //添加好友
    fun addFriend(msg: String?) {
        mView?.showLoading(1)
        mOKGoRequest.post3(HttpUrls.ADD_FRIEND, toJson {
            put("aid", aid)
            put("msg", msg)
        }, {
            mView?.apply {
                hideLoading()
                addFriendResponse(it)
            }
        }, { mErrorListener.onErrorResponse(it, null, null) }, null, 1)

    }

    fun deleteMsg(bean: ChatDataBean, post: Int) {
        mOKGoRequest.post3(HttpUrls.DELETE_MSG, toJson { this.put("msgId", bean.msgId) }, {
            mView?.deleteMsgSuccess(bean, post)
        }, {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    fun recallMsg(bean: ChatDataBean, post: Int) {
        mOKGoRequest.post3(HttpUrls.RECALL_MSG, toJson { this.put("msgId", bean.msgId) }, {
            mView?.recallMsgSuccess(bean, post, it)
        }, {
            // Recall failures go to the view instead of mErrorListener.
            mView?.recallMsgError(it, null)
        })
    }

    fun likeMsg(msgId: String, emoji: String) {
        mOKGoRequest.post3(HttpUrls.LIKE_MSG, toJson {
            this.put("msgId", msgId)
            this.put("emoji", emoji)
        }, {
            mView?.likeMsgSuccess()
        }, {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    private val mReportRequest: BaseNetRequest<BaseResponse> by lazy { OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java)) }

    /**
     * Sends the reason the user picked in the chat-ban reminder (gtype "ChatUserBan") about the
     * partner aid / rid to the ban feedback endpoint; activity shows the outcome.
     */
    fun getReport(type: Int, reason: String?, aid: String, rid: String, gtype: String, activity: Activity) {
        mReportRequest.post3(HttpUrls.BAN_DEV_FEEDBACK, toJson {
            put("type", type)
            put("msg", reason)
            put("aid", aid)
            put("rid", rid)
            put("gtype", gtype)
        }, {
            if (!activity.isFinishing) toastShort(it.msg)
        }, {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    /**
     * Records the like (3) or dislike (2) given to an automatic reply in the chat statistics.
     */
    fun stFeedback(body: StFeedbackBody) {
        Count.getInstance().onEventV2(
            "chat_reply_feedback", mapOf(
                "name" to body.name,
                "user_id" to body.userId,
                "type" to body.type
            )
        )
    }

    override fun onDestroy() {
        mView = null
        val okGo = OkGo.getInstance()
        // The history tag includes aid, matching the url + aid value passed by fetchHistoryList
        // and loadMore.
        okGo.cancelTag(HttpUrls.CHAT_HISTORY + aid)
        okGo.cancelTag(HttpUrls.BLOCK_ADD)
        okGo.cancelTag(HttpUrls.BLOCK_DELETE)
        okGo.cancelTag(HttpUrls.ADD_FRIEND)
        okGo.cancelTag(HttpUrls.PRI_CHAT_GIFT_LIST)
        okGo.cancelTag(HttpUrls.READ_MSG)
    }
}
