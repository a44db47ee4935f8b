/*
 * Loads a room's event list page by page, toggles event subscriptions and builds share data,
 * publishing every outcome as a copy of one immutable UiState through a StateFlow. Each action
 * posts a JSON body through an OKGoRequest and updates the state only inside its success or
 * failure callback. roomId must be set before fetchEvents, since it is sent with every list
 * request. release cancels in-flight OkGo requests by their endpoint tags.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.model.response.RoomEventsData
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.model.response.ShareResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class RoomSettingEventsViewModel : ViewModel() {
    private val eventsRequest = OKGoRequest(BaseParser(RoomEventsResponse::class.java))
    private val shareRequest = OKGoRequest(BaseParser(ShareResponse::class.java))
    var roomId: String = ""
    /**
     * Page token taken from the last successful list response; it stays empty until the first load
     * succeeds.
     */
    private var eventNextUrl: String = ""

    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow


    /**
     * Both outcomes reset loading to type 0. A failure sets a network error but keeps the previous
     * eventsData.
     */
    fun fetchEvents(isFristLoading: Boolean, isRefresh: Boolean) {
        if (isFristLoading) {
            _uiStateFlow.update { it.copy(loading = Loading(1)) }
        }

        eventsRequest.post3(HttpUrls.ROOM_EVENT_LIST_S, json = toJson {
            // A refresh always restarts at page "1"; any other load continues from the stored
            // token.
            put("page", if (isRefresh) "1" else eventNextUrl)
            put("roomId", roomId)
        }, onSuccess = { result ->
            eventNextUrl = result.data.nextUrl
            _uiStateFlow.update {
                it.copy(
                    eventsData = EventsData(isRefresh, roomEventsData = result.data),
                    loading = Loading(0),
                    eventSupportSwitch = result.data.eventSupportSwitch,
                    eventSupportLink = result.data.eventSupportLink
                )
            }
        }, onFailed = {
            _uiStateFlow.update {
                it.copy(
                    loading = Loading(0),
                    networkError = NetworkError(true)
                )
            }
        })
    }

    /**
     * On success, subData carries the flipped option: subOpt 0 yields 1, and any other value
     * yields 0. On failure, it carries the sent subOpt unchanged, together with a network error.
     */
    fun subEvent(subOpt: Int, eventId: String) {
        eventsRequest.post3(HttpUrls.ROOM_SUB_EVENT, json = toJson {
            put("subOpt", subOpt)
            put("eventId", eventId)
        }, onSuccess = {
            _uiStateFlow.update { it.copy(subData = SubEventsData(if (subOpt == 0) 1 else 0, eventId)) }
        }, onFailed = {
            _uiStateFlow.update { it.copy(subData = SubEventsData(subOpt, eventId), networkError = NetworkError(true)) }
        })
    }

    /**
     * The share bean merges the server's url, desc and room fields with the event's cover, name,
     * ride data and start time. A failed request leaves the state untouched.
     */
    fun shareEvent(event: RoomEvents) {
        shareRequest.post3(HttpUrls.SHARE, toJson {
            put("mode", 6)
            put("mid", event.eventId)
        }, { result ->
            _uiStateFlow.update {
                it.copy(shareData = EventShareBean().apply {
                    eventId = event.eventId
                    url = result.data.url
                    desc = result.data.desc
                    roomId = result.data.roomId
                    roomName = result.data.roomName
                    roomRid = result.data.roomRid
                    rideInfo = result.data.rideInfo
                    roomPic = result.data.roomPic
                    roomAc = result.data.roomAc
                    eventPic = event.eventCoverUrl
                    eventName = event.name
                    ridInfo = event.ridData
                    eventTime = event.startTime
                })
            }
        }, {

        })
    }

    /**
     * Cancels the OkGo requests tagged with each of the three endpoint URLs.
     */
    fun release() {
        OkGo.getInstance().apply {
            cancelTag(HttpUrls.ROOM_EVENT_LIST_S)
            cancelTag(HttpUrls.ROOM_SUB_EVENT)
            this.cancelTag(HttpUrls.SHARE)
        }
    }


    /**
     * Equality compares every field, so emissions depend on how each field's class defines equals.
     */
    data class UiState(
        val eventsData: EventsData? = null,
        val subData: SubEventsData? = null,
        val shareData: EventShareBean? = null,
        val loading: Loading? = null,
        val networkError: NetworkError? = null,
        val eventSupportSwitch: Int = 0,
        val eventSupportLink: String = ""
    )

    @Keep
    class SubEventsData(val opt: Int = 0, val eventId: String = "")

    @Keep
    class EventsData(val isRefresh: Boolean = false, val roomEventsData: RoomEventsData = RoomEventsData())

    /**
     * These are plain classes that compare by identity, so a new Loading(0) is never equal to the
     * previous one, and the StateFlow still emits.
     */
    class Loading(var loadingType: Int = 0)

    class NetworkError(var showNetworkError: Boolean = false)
}
