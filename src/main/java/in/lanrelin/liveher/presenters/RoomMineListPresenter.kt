/*
 * Drives the user's own room events of one kind (listType): pages from
 * /room_service/room_event/mine, the first with the hint's loading when asked, further pages from
 * the last reply's nextUrl; and subscribing to an event or cancelling it
 * (/room_service/room_event/sub_event, subOpt 0 subscribes and 1 cancels).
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
import `in`.lanrelin.liveher.ui.interfaces.EventMineListInterface

/**
 * Holds the view from construction until onDestroy; list and subscription replies reach it only
 * through mView?.
 */
class RoomMineListPresenter(view: EventMineListInterface) : NetBaseV2Presenter<EventMineListInterface>() {

    private val mListRequest: BaseNetRequest<RoomEventsResponse> by lazy {
        OKGoRequest<RoomEventsResponse>(BaseParser<RoomEventsResponse>(RoomEventsResponse::class.java))
    }

    private val mSubRequest: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>(BaseParser<BaseResponse>(BaseResponse::class.java))
    }

    /**
     * A single value for every listType. It belongs to whichever list last replied successfully,
     * and while it is empty loadMoreList sends nothing.
     */
    private var nextUrl = ""

    init {
        mView = view
    }

    /**
     * Unlike most list presenters here, the loading is off by default, so a plain refresh shows
     * none.
     */
    fun fetchList(listType: Int, showLoading: Boolean = false) {
        if (showLoading) mView?.showLoading(0)
        // The first page is always "1" with isRefresh true, so the view replaces the list of that
        // type.
        fetch(listType, "1", true)
    }

    fun loadMoreList(listType: Int) {
        if (nextUrl.isEmpty()) {
            mView?.hideLoading()
            return
        }
        fetch(listType, nextUrl, false)
    }

    private fun fetch(listType: Int, page: String, isRefresh: Boolean) {
        // type and page go in the JSON body. page is "1" or the nextUrl string as the server gave
        // it.
        mListRequest.post3(HttpUrls.ROOM_EVENT_MINE_LIST, toJson {
            put("type", listType)
            put("page", page)
        }, {
            mView?.hideLoading()
            if (it.isSucceed()) {
                // Only a successful reply moves nextUrl; after a failure the next loadMoreList
                // repeats the same page.
                nextUrl = it.data.nextUrl
                mView?.fetchedData(isRefresh, it)
            } else {
                mView?.onError(it.msg, null, null)
            }
        }, {
            mView?.hideLoading()
            mView?.onError(it, null, null)
        })
    }

    fun subEvent(data: RoomEvents) {
        // The event's current isSubscribed value is sent unchanged as subOpt.
        val subOpt = data.isSubscribed
        // No loading is shown while subscribing. Success hands the same RoomEvents object back to
        // the view.
        mSubRequest.post3(HttpUrls.ROOM_SUB_EVENT, toJson {
            put("subOpt", subOpt)
            put("eventId", data.eventId)
        }, {
            if (it.isSucceed()) {
                mView?.subEventResponse(data)
            } else {
                // Failures of a subscription go to subEventError with the eventId and never to
                // onError, so the list screen is not put in an error state.
                mView?.subEventError(data.eventId, it.msg)
            }
        }, { mView?.subEventError(data.eventId, it) })
    }

    /**
     * Cancels both tags before super drops the view.
     */
    override fun onDestroy() {
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_EVENT_MINE_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_SUB_EVENT)
        super.onDestroy()
    }
}
