/*
 * Holds the editable settings of one room, sends each change to the server and exposes the results
 * as one StateFlow of UiState. Each update method posts a JSON body built from roomId plus the
 * changed field. On success it copies the new value and a success toast into the state; for head,
 * name, announcement and the three locks it also posts a RoomSetting event on the default
 * EventBus. A new head image is compressed off the main thread, uploaded through OssManager, and
 * only then sent to the room-info endpoint. roomId must be set before any update runs, since every
 * request body reads it.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.compressImage
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.RoomSetting
import `in`.lanrelin.liveher.model.response.RoomInfoNewResponse
import `in`.lanrelin.liveher.model.response.UpdateRoomInfoResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.stat.ToastState
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

/**
 * One instance works on one room: callers assign roomId after creation and observe uiStateFlow.
 */
class RoomSettingViewModel :ViewModel() {

    companion object

    class Loading

    /**
     * Every setting starts null, so "not yet known" stays distinct from a real value, and each
     * successful request fills in only the field it changed. mToast holds the latest message: a
     * string resource on success or the server's text on failure. This class only ever replaces
     * it, never resets it to null.
     */
    data class UiState(
        val head: String? = null,
        val name: String? = null,
        val priv: Int? = null,
        val fee: Int? = null,
        val textLimitLevel: Int? = null,
        val uploading:Boolean = false,
        val chatLock: Boolean? = null,
        val picLock: Boolean? = null,
        val pkLock: Boolean? = null,
        val tagName: String? = null,
        val announ: String? = null,

        val loading: Loading? = null,
        val mToast: ToastState? = null,

        // The room info of loadRoomInfo; these start at defaults, as collectRoomSettingUiState
        // reads them without a null check.
        val roomBean: RoomSettingRoomBean = RoomSettingRoomBean(),
        val disableInput: Boolean = false,
        val roomPassword: String = "",
        val isCommonWord: Boolean = false,
        val notificationCount: String = "0",
        val userLevel: RoomSettingUserLevel = RoomSettingUserLevel(),
    )

    /**
     * All writes go through update, so callbacks that finish close together each apply their copy
     * to the latest state instead of overwriting each other.
     */
    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow


    /**
     * One endpoint serves head, name, mic privilege, announcement and fee; the keys in the body
     * decide which field changes.
     */
    private val UPDATE_ROOMINFO = "${HttpUrls.BASEURL_V2}/room_service/update_room_info"

    // 房间聊天锁
    private val UPDATE_CHAT_LOCK = "${HttpUrls.BASEURL_V2}/room_service/chat/lock"

    // 房间PK锁
    private val UPDATE_PK_LOCK = "${HttpUrls.BASEURL_V2}/room_service/operate_pk"

    // 房间图片锁
    private val UPDATE_PIC_LOCK = "${HttpUrls.BASEURL_V2}/room_service/pic/lock"

    // 更改房间内文本限制等级
    private val UPDATE_TEXT_LIMIT = "${HttpUrls.BASEURL_V2}/room_service/text/limit"

    /**
     * Every update method uses this request and each response is parsed as UpdateRoomInfoResponse,
     * but only updateHead reads its data.
     */
    private val roomRequest = OKGoRequest(BaseParser(UpdateRoomInfoResponse::class.java))
    private val infoRequest: BaseNetRequest<RoomInfoNewResponse> = OKGoRequest(BaseParser(RoomInfoNewResponse::class.java))

    /**
     * Keeps the running head upload so that a new upload or onCleared can cancel it.
     */
    private var mUploadTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * Sent as roomId or room_id, depending on the endpoint, and stays empty until the caller sets
     * it.
     */
    var roomId:String = ""

    /**
     * Loads the room info of roomId for the state's room fields; the answer's chat lock also
     * decides disableInput. A failure only shows the server's text.
     */
    fun loadRoomInfo() {
        infoRequest.post3(HttpUrls.ROOM_INFO_JAVA,
            toJson {
                put("roomId", roomId)
            },
            success = { res ->
                _uiStateFlow.update {
                    it.copy(
                        roomBean = RoomSettingRoomBean.from(res.data),
                        disableInput = res.data.roomConfig.chatLocked == 1
                    )
                }
            },
            error = { msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * uploading is set before compression starts. It goes back to false only in the upload fail
     * callback or in updateHead's success or fail callbacks.
     */
    fun uploadHead(head:String){
        viewModelScope.launch {
            _uiStateFlow.update {
                it.copy(uploading = true)
            }
            // Compression runs on the IO dispatcher. The first element of the result is the data
            // to upload and the second is passed to getKey to build the object key.
            val data = withContext(Dispatchers.IO){
                head.compressImage(1024,1024)
            }

            // Cancels an earlier upload that is still running before a new one starts.
            mUploadTask?.cancel()

            // The success value goes straight to updateHead as the new head. On failure the
            // message is shown and uploading is cleared here, because updateHead is never reached.
            mUploadTask = OssManager.getInstance().upload2(
                data = data.first,
                key = OssManager.getKey(OssManager.UploadType.ROOM_HEAD,data.second),
                success = {
                    updateHead(it)
                },
                fail = { msg -> _uiStateFlow.update {
                    it.copy(uploading = false, mToast = ToastState(msg = msg))
                }}
            )

        }
    }

    /**
     * This is the second step of a head change. State and the EventBus event both use room_head
     * from the response, not the value that was uploaded.
     */
    private fun updateHead(head:String){
        roomRequest.post3(UPDATE_ROOMINFO,
            toJson {
                put("roomId",roomId)
                put("head",head)
            },
            success = { res ->
                _uiStateFlow.update {
                    it.copy(
                        head = res.data.room_head,
                        uploading = false,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.changeHead(res.data.room_head))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(uploading = false, mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * Unlike updateHead, the state keeps the name the caller passed and not a value from the
     * response. Nothing changes in the state until the server reports success.
     */
    fun updateName(name:String){
        roomRequest.post3(UPDATE_ROOMINFO,
            toJson {
                put("roomId",roomId)
                put("name",name)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        name = name,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.changeName(name))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * The value is sent under the key privi and stored as priv. The response body is not read and
     * no event is posted.
     */
    fun updateTakeMic(pri:Int){
        roomRequest.post3(UPDATE_ROOMINFO,
            toJson {
                put("roomId",roomId)
                put("privi",pri)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        priv = pri,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    fun updateAnnounce(ann:String){
        roomRequest.post3(UPDATE_ROOMINFO,
            toJson {
                put("roomId",roomId)
                put("announce",ann)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        announ = ann,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.changeAnnounce(ann))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * The chat lock maps true to 1 and false to 0. For example, optRoomText(true) posts opt=1 and
     * emits RoomSetting.optRoomText(1). This endpoint takes room_id, not roomId.
     */
    fun optRoomText(opt:Boolean){
        roomRequest.post3(UPDATE_CHAT_LOCK,
            toJson {
                put("room_id",roomId)
                put("opt",if(opt)1 else 0)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        chatLock = opt,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.optRoomText(if(opt)1 else 0))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * The PK lock uses a different encoding: true becomes 2 and false becomes 1. So
     * optRoomPK(false) sends room_pk=1 and emits optRoomPK(1). Keep it separate from the 0/1 used
     * by the chat and picture locks.
     */
    fun optRoomPK(opt:Boolean){
        roomRequest.post3(UPDATE_PK_LOCK,
            toJson {
                put("roomId",roomId)
                put("room_pk",if(opt)2 else 1)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        pkLock = opt,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.optRoomPK(if(opt)2 else 1))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * Uses the same 0/1 encoding and room_id key as optRoomText, and the state stores the Boolean
     * in picLock.
     */
    fun optRoomPic(opt:Boolean){
        roomRequest.post3(UPDATE_PIC_LOCK,
            toJson {
                put("room_id",roomId)
                put("opt",if(opt)1 else 0)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        picLock = opt,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
                EventBus.getDefault().post(RoomSetting.optRoomPic(if(opt)1 else 0))
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * feetype is always sent as 2 along with the chosen fee. Only fee is stored in the state and
     * no event is posted.
     */
    fun updateFee(fee:Int){
        roomRequest.post3(UPDATE_ROOMINFO,
            toJson {
                put("roomId",roomId)
                put("feetype", 2)
                put("fee", fee)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        fee = fee,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * The level is passed through unchanged as limit, with room_id as the key. No event is posted,
     * so only this state sees the new level.
     */
    fun updateTextLimit(level:Int){
        roomRequest.post3(UPDATE_TEXT_LIMIT,
            toJson {
                put("room_id",roomId)
                put("limit",level)
            },
            success = {
                _uiStateFlow.update {
                    it.copy(
                        textLimitLevel = level,
                        mToast = ToastState(msgRes = R.string.toast_room_info_change_success)
                    )
                }
            },
            error = {msg ->
                _uiStateFlow.update {
                    it.copy(mToast = ToastState(msg = msg))
                }
            }
        )
    }

    /**
     * Cancels OkGo requests under each endpoint string used as a tag, including
     * HttpUrls.ROOM_INFO_JAVA, and then any running head upload. viewModelScope cancels an
     * unfinished compression coroutine by itself.
     */
    override fun onCleared() {
        OkGo.getInstance().apply {
            cancelTag(UPDATE_ROOMINFO)
            cancelTag(UPDATE_CHAT_LOCK)
            cancelTag(UPDATE_PIC_LOCK)
            cancelTag(UPDATE_PK_LOCK)
            cancelTag(HttpUrls.ROOM_INFO_JAVA)
            cancelTag(UPDATE_TEXT_LIMIT)
        }
        mUploadTask?.cancel()
        mUploadTask = null
    }
}
