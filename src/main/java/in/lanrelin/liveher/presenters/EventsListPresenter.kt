/*
 * Drives the list of room events: pages from /room_service/room_event/list (isRefresh tells the
 * list whether to replace or add to its rows; further pages from the last reply's nextUrl), and
 * subscribing to an event or cancelling the subscription (/room_service/room_event/sub_event,
 * subOpt 0 subscribes and 1 cancels), which flips the event's state and count.
 */
package `in`.lanrelin.liveher.presenters

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.model.response.RoomEventsResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.interfaces.EventListInterface

/**
 * The view type is parameterized with RoomEventsResponse so fetchedData hands over the parsed page
 * directly.
 */
class EventsListPresenter(view: EventListInterface<RoomEventsResponse>) :
    NetBaseV2Presenter<EventListInterface<RoomEventsResponse>>() {

    private val mListRequest: BaseNetRequest<RoomEventsResponse> by lazy {
        OKGoRequest<RoomEventsResponse>(BaseParser<RoomEventsResponse>(RoomEventsResponse::class.java))
    }

    private val mSubRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    /**
     * Empty until the first successful reply, so loadMore before any fetch only hides the loading.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    /**
     * Always asks for page "1"; refresh defaults to true, so the view replaces its rows unless the
     * caller passes false.
     */
    fun fetchList(refresh: Boolean = true) {
        mView?.showLoading(0)
        fetch("1", refresh)
    }

    /**
     * An empty nextUrl means the last page was reached, so no request is made.
     */
    fun loadMore() {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(nextUrl, false)
    }

    private fun fetch(page: String, isRefresh: Boolean) {
        mListRequest.post3(HttpUrls.ROOM_EVENT_LIST, toJson { put("page", page) }, {
            mView?.hideLoading()
            if (it.isSucceed()) {
                // Every successful reply, a refresh included, overwrites nextUrl, so paging
                // restarts after a refresh.
                nextUrl = it.data.nextUrl
                mView?.fetchedData(isRefresh, it)
            } else {
                // Failures go to fetchListError with isRefresh so the view knows whether the first
                // page or a further page failed.
                mView?.fetchListError(isRefresh, it.msg, null)
            }
        }, {
            mView?.hideLoading()
            mView?.fetchListError(isRefresh, it, null)
        })
    }

    /**
     * No loading is shown for subscribing.
     */
    fun subEvent(data: RoomEvents) {
        // The event's current state is sent as is: an unsubscribed event (0) sends subOpt 0 and
        // gets subscribed, and a subscribed one (1) sends 1 and gets cancelled.
        val subOpt = data.isSubscribed
        mSubRequest.post3(HttpUrls.ROOM_SUB_EVENT, toJson {
            put("subOpt", subOpt)
            put("eventId", data.eventId)
        }, {
            if (it.isSucceed()) {
                // The same data object goes back so the view can flip that event's state and
                // count.
                mView?.subEventResponse(data)
            } else {
                mView?.subEventError(data.eventId, it.msg)
            }
        }, { mView?.subEventError(data.eventId, it) })
    }

    /**
     * Cancels both list and subscribe requests by url tag.
     */
    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_EVENT_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_SUB_EVENT)
        super.onDestroy()
    }
}
