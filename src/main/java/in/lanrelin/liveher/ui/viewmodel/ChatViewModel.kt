/*
 * The state of one private chat beside its message list: sending messages through
 * MessageApi.send (each message is known by the timestamp it was added with, and its reply comes
 * back as UpdateSendMsgStatus), uploading a voice or picture file to object storage before its
 * message is sent, the flash-picture allowance, the other user's interception settings (UiStatus)
 * and the first-recharge reward shown in the chat.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import `in`.lanrelin.liveher.api.MessageApi
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.model.VoiceInfo
import `in`.lanrelin.liveher.model.request.RequestFactory
import `in`.lanrelin.liveher.model.request.SendMsgRequest
import `in`.lanrelin.liveher.model.response.FirstChargeRewardList
import `in`.lanrelin.liveher.model.response.SendMsgResponse
import `in`.lanrelin.liveher.net.api.YSRoomApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.ui.state.ChatSingleEventShared
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.brarimex.android.network.retrofit.NetworkResult
import java.io.File

class ChatViewModel : ViewModel() {

    /**
     * The other user's interception: intercept and interceptCount carry the interception status
     * (above 0: intercepted), chatInterceptTips and isShowInterceptTips whether the tip is shown.
     */
    data class UiStatus(
        val intercept: Int? = null,
        val interceptCount: Int? = null,
        val chatInterceptTips: Boolean? = null,
        val isShowInterceptTips: Boolean? = null,
    )

    /**
     * The first-recharge reward and whether the chat shows its entrance.
     */
    data class FirstChargeReward(
        val show: Boolean = false,
        val data: FirstChargeRewardList? = null,
    )

    private val mMessageApi: MessageApi by lazy { RetrofitClient.instance.createApi(MessageApi::class.java) }

    private val mRoomApi: YSRoomApi by lazy { RetrofitClient.instance.createApi(YSRoomApi::class.java) }

    private val _singleEventFlow = MutableSharedFlow<ChatSingleEventShared>(extraBufferCapacity = 16)
    val singleEventFlow: SharedFlow<ChatSingleEventShared> = _singleEventFlow

    val mUiStatusFlow = MutableStateFlow(UiStatus())

    val mFirstChargeRewardFlow = MutableStateFlow(FirstChargeReward())

    /**
     * Flash pictures the user may still send today, and the daily allowance.
     */
    var mFlashNum: Int = 0
    var mMaxFlashNum: Int = 0

    /**
     * 1 while the chat is a new greeting not yet answered.
     */
    var mNewGreet: Int = 0

    /**
     * The other user's short id.
     */
    var mToRid: String = ""

    /**
     * The week days (1 to 7) on which the other user intercepts messages.
     */
    var interceptionDayList: ArrayList<Int> = arrayListOf()
        private set

    /**
     * Uploads still running, by the timestamp of their message.
     */
    private val mUploadTasks = mutableMapOf<Long, OSSAsyncTask<PutObjectResult>>()

    /** The current intercept value (days); above zero means the partner's messages are intercepted. */
    fun isIntercept(): Int = mUiStatusFlow.value.intercept ?: 0

    fun updateIntercept(status: Int) {
        mUiStatusFlow.update { it.copy(intercept = status, interceptCount = status) }
    }

    fun updateInterceptionDayList(list: List<Int>) {
        interceptionDayList = ArrayList(list)
    }

    private val mInterceptRequest by lazy { OKGoRequest(BaseParser(BaseResponse::class.java)) }

    /**
     * Stops the messages of aid for days days (the choice of the intercept dialog).
     */
    fun intercept(days: Int, aid: String) {
        mInterceptRequest.post3(HttpUrls.CHAT_INTERCEPT, toJson {
            put("aid", aid)
            put("interception", days)
        }, success = { response ->
            if (response.code == 0) {
                updateIntercept(days)
                updateInterceptTips(false)
            } else {
                toastShort(response.msg)
            }
        }, error = { toastShort(it) })
    }

    /** Lets the messages of aid through again. */
    fun removeIntercept(aid: String) = intercept(0, aid)

    fun updateInterceptTips(show: Boolean) {
        mUiStatusFlow.update { it.copy(chatInterceptTips = show, isShowInterceptTips = show) }
    }

    /**
     * Sends one message; time is the timestamp the message was added to the list with.
     */
    fun sendMsg(time: Long, request: SendMsgRequest) {
        viewModelScope.launch {
            val response = when (val result = mMessageApi.send(request)) {
                is NetworkResult.Success -> {
                    val body = result.requireBody()
                    SendMsgResponse(body.data).apply {
                        code = body.code
                        msg = body.msg
                    }
                }

                is NetworkResult.Failure.ServerError -> SendMsgResponse().apply {
                    code = result.code()
                    msg = result.errorBodyString()
                }

                is NetworkResult.Failure.Exception -> SendMsgResponse().apply {
                    code = -1
                    msg = result.exceptionMessage()
                }
            }
            _singleEventFlow.emit(ChatSingleEventShared.UpdateSendMsgStatus(time, response))
        }
    }

    /**
     * Uploads the recorded voice file at path, then sends it as a voice message.
     */
    fun uploadVoice(aid: String, time: Long, path: String, info: VoiceInfo) {
        upload(time, path, OssManager.UploadType.ROOM_MSG_PICTURE) { objectKey ->
            info.objectKey = objectKey
            sendMsg(time, RequestFactory.createSendVoiceMsgRequest(objectKey, aid, info.time))
        }
    }

    /**
     * Uploads the picture at path, then sends it as a picture (or flash picture) message.
     */
    fun uploadPicture(aid: String, time: Long, path: String, info: VoiceInfo, isFlash: Boolean = false) {
        upload(time, path, OssManager.UploadType.ROOM_MSG_PICTURE) { objectKey ->
            info.objectKey = objectKey
            sendMsg(
                time,
                RequestFactory.createSendPicMsgRequest(objectKey, aid, info.width, info.height, info.size, isFlash)
            )
        }
    }

    /**
     * Stops the upload of the message added at time; the message stays unsent.
     */
    fun cancelUploadPicture(time: Long) {
        mUploadTasks.remove(time)?.cancel()
    }

    private fun upload(time: Long, path: String, type: OssManager.UploadType, onUploaded: (String) -> Unit) {
        viewModelScope.launch {
            val bytes = withContext(Dispatchers.IO) { runCatching { File(path).readBytes() }.getOrNull() }
            if (bytes == null) {
                _singleEventFlow.emit(ChatSingleEventShared.UpdateItemStatus(time, 2))
                return@launch
            }
            val objectKey = OssManager.getKey(type, File(path).extension.ifEmpty { "dat" })
            mUploadTasks[time] = OssManager.instance.upload2(bytes, objectKey, { _: String ->
                mUploadTasks.remove(time)
                viewModelScope.launch(Dispatchers.Main) { onUploaded(objectKey) }
            }, { _: String? ->
                mUploadTasks.remove(time)
                _singleEventFlow.tryEmit(ChatSingleEventShared.UpdateItemStatus(time, 2))
            })
        }
    }

    /**
     * Loads the first-recharge reward; the entrance shows while the reward has items.
     */
    fun requestFirstDepositRewardInfo() {
        viewModelScope.launch {
            val result = mRoomApi.firstRechargeRewardInfo()
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                mFirstChargeRewardFlow.value = FirstChargeReward(data.firstRechargeRewardList.isNotEmpty(), data)
            }
        }
    }

    override fun onCleared() {
        mUploadTasks.values.forEach { it.cancel() }
        mUploadTasks.clear()
        super.onCleared()
    }
}
