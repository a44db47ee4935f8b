/*
 * Backs a room event detail screen by running network calls for fetching, deleting, subscribing to
 * and sharing one event, and reporting each outcome as a one-off event on a shared flow. Each
 * public action launches a coroutine in viewModelScope, awaits an API call, emits a result or
 * error event depending on the NetworkResult variant, and always ends with HideLoading. Callers
 * must set eventId before getDetail, subEvent or share, since those read it at call time. The
 * screen collects singleEventFlow to react to every outcome.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.event.EventSubEvent
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.RoomEventsDetailResponse
import `in`.lanrelin.liveher.net.api.RoomEventDetailApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController
import `in`.lanrelin.liveher.room_activity.model.DisplayModel
import `in`.lanrelin.liveher.room_activity.model.RoomEventModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import live.brarimex.android.network.retrofit.NetworkResult

import org.greenrobot.eventbus.EventBus

/**
 * 房间活动详情ViewModel
 */
class RoomEventDetailViewModel : ViewModel() {

    /**
     * 活动id
     */
    var eventId = ""

    /**
     * 活动api
     */
    val api: RoomEventDetailApi by lazy {
        // Built once on first access and then reused by every request below.
        RetrofitClient.instance.createApi(RoomEventDetailApi::class.java)
    }

    /**
     * 一次性事件流
     */
    private val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    /**
     * Read-only view for collectors. With no replay or buffer configured, an event emitted while
     * nothing is collecting is not kept.
     */
    val singleEventFlow: SharedFlow<SingleEvent> = _singleEventFlow

    /**
     * 获取详情
     */
    fun getDetail(
        context: Context? = null,
        isAction: Boolean = false,
    ) {
        // The request runs in viewModelScope, so it is cancelled with the ViewModel and no event
        // is emitted after that.
        viewModelScope.launch {
            // Sends whatever eventId holds at this moment, so setting it later does not change a
            // request already in flight.
            val res = api.getDetail(RoomEventDetailApi.GetDetailParam(eventId = eventId))
            if (res is NetworkResult.Success) {
                val detail = res.requireBody().data
                // The calendar dialog is only considered for calls flagged as actions, and only
                // when the event is subscribed and a context was passed.
                if (isAction) {
                    //已订阅时提示日历权限
                    if (detail.isSubscribed == 1 && context != null) {
                        RoomEventCalendarController.showTipAuthorityDialog(
                            context,
                            RoomEventModel().apply {
                                name = detail.name
                                startTimeDisplayModel = DisplayModel("", detail.startTime)
                                // Divides the time span by 3600. For example, a span of 7200 gives
                                // 2.
                                duration = (detail.endTime - detail.startTime) / 60 / 60
                            }
                        )
                    }
                }
                // Emitted whether or not the dialog was shown.
                _singleEventFlow.emit(
                    SingleEvent.DetailResponse(
                        RoomEventsDetailResponse(
                            detail
                        )
                    )
                )
            }
            // These checks are independent. A Success matches none of them, and any NetworkResult
            // variant besides these two emits only HideLoading.
            if (res is NetworkResult.Failure.ServerError) {
                val errorCode = res.code()
                val errorBody = res.errorBodyString()
                _singleEventFlow.emit(SingleEvent.ShowError(errorBody))
            }
            if (res is NetworkResult.Failure.Exception) {
                val ex = res.code()
                val errorMsg = res.exceptionMessage()
                _singleEventFlow.emit(SingleEvent.ShowError(errorMsg))
            }
            // Runs after every outcome, so a loading indicator is cleared even on failure.
            _singleEventFlow.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * 删除
     */
    fun delete(eid: String) {
        viewModelScope.launch {
            // Uses the eid argument rather than eventId, so a delete does not depend on that
            // property being set.
            val res = api.delete(RoomEventDetailApi.DeleteParam(eid))
            if (res is NetworkResult.Success) {
                val response = res.requireBody()
                // Emits a new BaseResponse instead of the parsed server body.
                _singleEventFlow.emit(SingleEvent.DeleteResponse(BaseResponse()))
            }
            if (res is NetworkResult.Failure.ServerError) {
                val errorCode = res.code()
                val errorBody = res.errorBodyString()
                _singleEventFlow.emit(SingleEvent.ShowError(errorBody))
            }
            if (res is NetworkResult.Failure.Exception) {
                val ex = res.code()
                val errorMsg = res.exceptionMessage()
                _singleEventFlow.emit(SingleEvent.ShowError(errorMsg))
            }
            _singleEventFlow.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * 订阅事件
     */
    fun subEvent(opt: Int, context: Context? = null, isAction: Boolean = false) {
        // Here opt is passed through unchanged, both to the request and to SubEventResult.
        viewModelScope.launch {
            val res = api.subEvent(
                RoomEventDetailApi.SubEventParam(
                    opt,
                    eventId
                )
            )
            if (res is NetworkResult.Success) {
                val response = res.requireBody()
                // Returns the caller's opt, context and isAction, so the collector can finish the
                // action with the same arguments.
                _singleEventFlow.emit(
                    SingleEvent.SubResponse(
                        SubEventResult(
                            opt,
                            context,
                            isAction
                        )
                    )
                )
                //发送订阅状态变化事件
                EventBus.getDefault().post(
                    EventSubEvent(
                        eventId,
                        if (opt == 1) 0 else 1
                    )
                )
            }
            if (res is NetworkResult.Failure.ServerError) {
                val errorCode = res.code()
                val errorBody = res.errorBodyString()
                // Subscribe failures use their own event type, so the screen can handle them apart
                // from other errors.
                _singleEventFlow.emit(SingleEvent.ShowSubEventError(errorBody))
            }
            if (res is NetworkResult.Failure.Exception) {
                val ex = res.code()
                val errorMsg = res.exceptionMessage()
                _singleEventFlow.emit(SingleEvent.ShowSubEventError(errorMsg))
            }
            _singleEventFlow.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * 获取分享信息
     */
    fun share(bean: EventShareBean) {
        viewModelScope.launch {
            // Of all the methods here, only share emits ShowLoading itself, with type 0. The
            // others rely on the caller to have shown loading before calling.
            _singleEventFlow.emit(SingleEvent.ShowLoading(0))
            val res = api.share(RoomEventDetailApi.ShareParam(6, eventId))
            if (res is NetworkResult.Success) {
                val response = res.requireBody().data
                // Fills the caller's bean in place, and the same instance is emitted, so the
                // caller's object and the event's object are identical.
                bean.apply {
                    url = response.url
                    desc = response.desc
                    roomId = response.roomId
                    roomName = response.roomName
                    roomRid = response.roomRid
                    rideInfo = response.rideInfo
                    roomPic = response.roomPic
                    roomAc = response.roomAc
                }
                _singleEventFlow.emit(SingleEvent.ShareResponse(bean))
            }
            if (res is NetworkResult.Failure.ServerError) {
                val errorCode = res.code()
                val errorBody = res.errorBodyString()
                _singleEventFlow.emit(SingleEvent.ShowError(errorBody))
            }
            if (res is NetworkResult.Failure.Exception) {
                val ex = res.code()
                val errorMsg = res.exceptionMessage()
                _singleEventFlow.emit(SingleEvent.ShowError(errorMsg))
            }
            _singleEventFlow.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * 统一事件
     */
    sealed class SingleEvent {
        /**
         * The type value is carried to the collector as-is, and the only value set in this file is
         * 0.
         */
        data class ShowLoading(val type: Int) : SingleEvent()
        data object HideLoading : SingleEvent()
        /**
         * The message may be null when the error body or exception message is absent.
         */
        data class ShowError(val msg: String?) : SingleEvent()
        data class ShowSubEventError(val msg: String?) : SingleEvent()
        /**
         * Wraps only the detail data from the success body in a new response object.
         */
        data class DetailResponse(val response: RoomEventsDetailResponse) : SingleEvent()
        data class DeleteResponse(val response: BaseResponse) : SingleEvent()
        data class SubResponse(val result: SubEventResult) : SingleEvent()
        data class ShareResponse(val bean: EventShareBean) : SingleEvent()
    }

    /**
     * Holds the arguments of one subEvent call so they can travel through the flow to the
     * collector.
     */
    data class SubEventResult(
        val opt: Int,
        val context: Context?,
        val isAction: Boolean
    )
}
