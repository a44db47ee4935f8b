/*
 * Loads, pages and sends friend-gathering records for the current room and checks message text,
 * exposing the record list state through one StateFlow. refresh() fetches the first page and
 * stores the next-page token in mPage, which loadMore() then sends and replaces on each page until
 * it is empty. gatherFriend() and profanityDetection() post through a shared BaseResponse request
 * and report back only through toasts and callbacks. dismiss() cancels all three endpoints by tag.
 */
package `in`.lanrelin.liveher.live.viewmodel

import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.GatherFriendRecord
import `in`.lanrelin.liveher.model.response.GatherFriendRecordResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class GatherFriendViewModel : ViewModel() {

    companion object {
        @JvmField
        val GATHERING_RECORD = HttpUrls.BASEURL_V2 + "/room_service/gatheringRecord"
        @JvmField
        val GATHERING = HttpUrls.BASEURL_V2 + "/room_service/gathering"
        @JvmField
        val PROFANITY_DETECTION = HttpUrls.BASEURL_V2 + "/room_service/checkTextSafe"
    }


    /**
     * Parses record responses for refresh() and loadMore().
     */
    private val mRequest = OKGoRequest<GatherFriendRecordResponse>(BaseParser(GatherFriendRecordResponse::class.java))

    /**
     * Shared by gatherFriend() and profanityDetection(), which only need the code and message.
     */
    private val mBaseRequest = OKGoRequest<BaseResponse>(BaseParser(BaseResponse::class.java))

    /**
     * Next-page token sent by loadMore(), overwritten with nextUrl after each successful record
     * request; an empty value stops further paging.
     */
    var mPage: String = "1"

    // loadStatus: 0 loading, 1 success, 2 empty, 3 error
    val mGatherRecordFlow: MutableStateFlow<UiStatus> = MutableStateFlow(UiStatus(loadStatus = 0))


    /**
     * Cancels pending OkGo requests tagged with each endpoint URL, so callbacks for this view no
     * longer arrive.
     */
    fun dismiss() {
        OkGo.getInstance().cancelTag(GATHERING_RECORD)
        OkGo.getInstance().cancelTag(GATHERING)
        OkGo.getInstance().cancelTag(PROFANITY_DETECTION)
    }


    /**
     * Only source -1 resets the state to loading (0), while other sources keep the current list on
     * screen during the reload. The callback runs after both successful and non-successful
     * responses, but not from the failure lambda.
     */
    fun refresh(type: Int, source: Int = 0, callback: () -> Unit = {}) {
        if (source == -1) {
            mGatherRecordFlow.update { it.copy(loadStatus = 0) }
        }
        mRequest.post3(GATHERING_RECORD, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("type", type)
        }, {
            // Flags the data as a full reload before the success check, so it is set even when the
            // response reports failure.
            it.data.refresh = true
            when {
                it.isSucceed() -> {
                    mGatherRecordFlow.update { _ ->
                        UiStatus(
                            loadStatus = when {
                                // For example, an empty list gives status 2, and three records
                                // give status 1.
                                it.data.list.isEmpty() -> 2
                                else -> 1
                            },
                            mGatherFriendRecord = it.data
                        )
                    }
                    mPage = it.data.nextUrl
                }
                else -> {
                    toastShort(it.msg)
                }
            }
            callback.invoke()
        }, {
            mGatherRecordFlow.update { status -> status.copy(loadStatus = 3, mGatherFriendRecord = null) }
            toastShort(it)
        })
    }


    fun loadMore(type: Int) {
        if (mPage.isEmpty()) return
        // Sends the stored token, where refresh() sends none.
        mRequest.post3(GATHERING_RECORD, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("type", type)
            put("page", mPage)
        }, {
            when {
                it.isSucceed() -> {
                    // Keeps the existing loadStatus and replaces the record with this page, whose
                    // refresh flag is not set here.
                    mGatherRecordFlow.update { status ->
                        status.copy(mGatherFriendRecord = it.data)
                    }
                    mPage = it.data.nextUrl
                }
                else -> {
                    toastShort(it.msg)
                }
            }
        }, {
            mGatherRecordFlow.update { status -> status.copy(loadStatus = 3, mGatherFriendRecord = null) }
            toastShort(it)
        })
    }


    /**
     * Toasts the server message whatever the outcome, but calls back only on success.
     */
    fun gatherFriend(type: Int, msg: String, callback: () -> Unit) {
        mBaseRequest.post3(GATHERING, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("type", type)
            put("msg", msg)
            put("statType", 22)
        }, {
            toastShort(it.msg)
            if (it.isSucceed()) callback.invoke()
        }, { toastShort(it) })
    }


    fun profanityDetection(msg: String, callback: (Boolean) -> Unit) {
        mBaseRequest.post3(PROFANITY_DETECTION, toJson {
            put("roomId", RoomBizV2.getInstance().roomID)
            put("msg", msg)
        }, {
            // Any nonzero code counts as rejected text, and a request failure also reports false.
            if (it.code != 0) {
                toastShort(it.msg)
                callback.invoke(false)
            } else {
                callback.invoke(true)
            }
        }, { toastShort(it); callback.invoke(false) })
    }

    /**
     * Shown state: loadStatus as described on mGatherRecordFlow, plus the last record, which is
     * null on error.
     */
    data class UiStatus(
        val loadStatus: Int = 0,
        val mGatherFriendRecord: GatherFriendRecord? = null
    )
}
