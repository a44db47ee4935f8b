package `in`.lanrelin.liveher.presenters

import android.text.TextUtils
import com.lzy.okgo.OkGo
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.CheckUserRoomResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.model.response.MessageNewMatchResponse
import `in`.lanrelin.liveher.model.response.MessageResponseV2
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.ui.interfaces.MessageListInterface

class MessagePresenter(messageListInterface: MessageListInterface) :
    NetBaseV2Presenter<MessageListInterface?>() {
    var nextUrl: String = ""
    private val request: BaseNetRequest<MessageResponseV2> by lazy { OKGoRequest(BaseParser(MessageResponseV2::class.java)) }

    val requestNewMatch: BaseNetRequest<MessageNewMatchResponse> by lazy { OKGoRequest(BaseParser(MessageNewMatchResponse::class.java)) }
    val requestMsgList: BaseNetRequest<MessageResponseV2> by lazy { OKGoRequest(BaseParser(MessageResponseV2::class.java)) }
    val requestCheckRoom: BaseNetRequest<CheckUserRoomResponse> by lazy { OKGoRequest(BaseParser(CheckUserRoomResponse::class.java)) }
    val requestCheckMsg: BaseNetRequest<CheckMsgResponse> by lazy { OKGoRequest(BaseParser(CheckMsgResponse::class.java)) }


    init {
        mView = messageListInterface
    }

    fun fetchData(isShowLoading: Boolean = true) {
        OkGo.getInstance().cancelTag(HttpUrls.FRIEND_ONLINE_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.GET_MESSAGE_LIST)
        if (isShowLoading) {
            mView?.showLoading(0)
        }
        val url = HttpUrls.FRIEND_ONLINE_LIST
        requestNewMatch.post3(url = url, success = { data ->
            mView?.fetchNewMatchResponse(data)
        }, error = {
            mErrorListener.onErrorResponse(it, null, null)
        })
        fetchList(false)
    }

    fun deleteAllMsg(aid: String) {
        val url = HttpUrls.DELETE_ALL_MSG
        val json = toJson {
            put("aid", aid)
        }
        request.post3(url = url, postJson = json)
    }

    fun deleteOtherMsg(itemType: Int) {
        val url = HttpUrls.DELETE_OTHER_MSG
        val json = toJson {
            put("itemType", itemType)
        }
        request.post3(url = url, postJson = json)
    }

    fun fetchList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mView?.showLoading(0)
        }
        val st = System.currentTimeMillis()
        val url = HttpUrls.GET_MESSAGE_LIST
        val params = toJson {
        }
        requestMsgList.post3(url = url, postJson = params, success = { data ->
            Log.i("MessagePresenter", "fetchList cost ${System.currentTimeMillis() - st}ms")
            fetchListFinish(true, data)
        }, error = {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    fun checkUserInRoom(aid: String) {
        mView?.showLoading(1)
        val url = HttpUrls.CHECK_USER_IN_ROOM
        val json = toJson {
            put("aid", aid)
        }
        requestCheckRoom.post3(url = url, postJson = json, success = { data ->
            mView?.run {
                hideLoading()
                checkInRoomResponse(aid, data.data.inRoomId)
            }
        }, error = {
            mView?.run {
                hideLoading()
                checkInRoomResponse(aid, "")
            }

        })
    }

    fun loadMore() {
        if (TextUtils.isEmpty(nextUrl)) {
            return
        }
        val st = System.currentTimeMillis()
        val url = HttpUrls.GET_MESSAGE_LIST
        val params = toJson {
            put("page", nextUrl)
        }
        requestMsgList.post3(url = url, postJson = params, success = { data ->
            Log.i("MessagePresenter", "loadMore cost ${System.currentTimeMillis() - st}ms")
            fetchListFinish(false, data)
        }, error = {
            mErrorListener.onErrorResponse(it, null, null)
        })
    }

    fun fetchListFinish(isRefresh: Boolean, data: MessageResponseV2) {
        val messageListView = mView
        if (messageListView != null) {
            nextUrl = data.data.nextUrl
            messageListView.hideLoading()
            messageListView.fetchedData(isRefresh, data)
        }
    }

    fun checkMsg() {
        val url = HttpUrls.MESSAGE_CHECK
        requestCheckMsg.post3(url = url, success = { data ->
            mView?.checkUnreadMsgResponse(data)
        })
    }

    override fun onDestroy() {
        mView = null
        OkGo.getInstance().cancelTag(HttpUrls.GET_MESSAGE_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.DELETE_ALL_MSG)
        OkGo.getInstance().cancelTag(HttpUrls.DELETE_OTHER_MSG)
        OkGo.getInstance().cancelTag(HttpUrls.FRIEND_ONLINE_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.MESSAGE_CHECK)
        OkGo.getInstance().cancelTag(HttpUrls.CHECK_USER_IN_ROOM)
    }

}
