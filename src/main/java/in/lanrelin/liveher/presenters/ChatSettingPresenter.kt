/*
 * Drives a chat's settings for the user aid: whether the chat is pinned (read from
 * /message/sticky_status, toggled through /message/sticky), intercepting the user's messages
 * (/message/interceptionUser, 0 to stop), clearing the chat history (/message/delete_all) and
 * deleting the friend (/user_info/friend/delete). The pin uses the inline loading (0), the other
 * requests the loading dialog (2).
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.ChatSettingResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.ChatSettingInterface

/**
 * aid is fixed for the presenter's life and is used by the pin and intercept requests;
 * clearHistory and delete take their own aid, which shadows this one inside them.
 */
class ChatSettingPresenter(view: ChatSettingInterface, private val aid: String) : NetBaseV2Presenter<ChatSettingInterface>() {

    /**
     * Parses into ChatSettingResponse and is used only for the pin status read, created on first
     * use.
     */
    private val mSettingRequest: BaseNetRequest<ChatSettingResponse> by lazy {
        OKGoRequest<ChatSettingResponse>(BaseParser<ChatSettingResponse>(ChatSettingResponse::class.java))
    }

    /**
     * Shared by the pin toggle, intercept, clear and delete requests, which all need only the base
     * reply's code and message.
     */
    private val mRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    init {
        mView = view
    }

    /**
     * Transport failure path shared by every request here: it ends the loading first so no spinner
     * is left behind, then reports the text with no throwable.
     */
    private fun fail(msg: String) {
        mView?.hideLoading()
        mView?.onError(msg, null, null)
    }

    /**
     * The first callback, fetchedData, hands over the whole reply; the second call reports only
     * the pin state, with false meaning it was read and not changed by the user.
     */
    fun checkSticky() {
        mView?.showLoading(0)
        mSettingRequest.post3(HttpUrls.CHAT_STICKY_STATUS, toJson { put("aid", aid) }, {
            mView?.hideLoading()
            if (it.isSucceed()) {
                mView?.fetchedData(true, it)
                // Only 1 counts as pinned; any other value shows the chat as not pinned.
                mView?.checkStickyResponse(it.data.sticky == 1, false)
            } else {
                mView?.onError(it.msg, null, null)
            }
        }, { fail(it) })
    }

    /**
     * Toggles the pin; isSticky is the switch's state before the tap.
     */
    fun setSticky(isSticky: Boolean) {
        // The value sent is the inverse of the current state: a pinned chat (true) sends 0 to
        // unpin it, and an unpinned one sends 1.
        val sticky = if (isSticky) 0 else 1
        mView?.showLoading(0)
        mRequest.post3(HttpUrls.CHAT_STICKY, toJson {
            put("aid", aid)
            put("sticky", sticky)
        }, {
            mView?.hideLoading()
            // On success the new state goes back with true, marking it as a user change; on
            // failure the switch's state is left to the view.
            if (it.isSucceed()) mView?.checkStickyResponse(sticky == 1, true) else mView?.onError(it.msg, null, null)
        }, { fail(it) })
    }

    /**
     * Intercepts the user's messages (the dialog's choice), or stops with 0.
     */
    fun setIntercept(interception: Int) {
        // Uses loading type 1 here, while clearHistory and delete use 2.
        mView?.showLoading(1)
        mRequest.post3(HttpUrls.CHAT_INTERCEPT, toJson {
            put("aid", aid)
            put("interception", interception)
        }, {
            mView?.hideLoading()
            // The value that was sent is echoed back on success so the view can show the chosen
            // interception.
            if (it.isSucceed()) mView?.setInterceptResponse(interception) else mView?.onError(it.msg, null, null)
        }, { fail(it) })
    }

    /**
     * The request uses this parameter, not the constructor's aid.
     */
    fun clearHistory(aid: String) {
        mView?.showLoading(2)
        mRequest.post3(HttpUrls.DELETE_ALL_MSG, toJson { put("aid", aid) }, {
            mView?.hideLoading()
            if (it.isSucceed()) mView?.clearHistoryResponse(it) else mView?.onError(it.msg, null, null)
        }, { fail(it) })
    }

    /**
     * As with clearHistory, the aid parameter here is what gets sent, not the constructor's aid.
     */
    fun delete(aid: String) {
        mView?.showLoading(2)
        mRequest.post3(HttpUrls.FRIENDS_DELETE, toJson { put("aid", aid) }, {
            mView?.hideLoading()
            if (it.isSucceed()) mView?.deleteResponse(it) else mView?.onError(it.msg, null, null)
        }, { fail(it) })
    }

    /**
     * Cancels by each endpoint url used as a request tag, covering all five requests, then lets
     * the base class finish its teardown.
     */
    override fun onDestroy() {
        listOf(
            HttpUrls.CHAT_STICKY_STATUS, HttpUrls.CHAT_STICKY, HttpUrls.CHAT_INTERCEPT,
            HttpUrls.DELETE_ALL_MSG, HttpUrls.FRIENDS_DELETE
        ).forEach { OkGo.getInstance().cancelTag(it) }
        super.onDestroy()
    }
}
