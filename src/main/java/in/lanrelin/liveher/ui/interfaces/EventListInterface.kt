/*
 * What a room-event list hears from EventsListPresenter: loading, errors, pages of events (of type
 * T), and the replies of subscribing to an event and sharing it.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.response.RoomEvents

interface EventListInterface<T> : RefreshV2Interface<T> {

    fun fetchListError(isRefresh: Boolean, msg: String, ex: Throwable?)

    fun subEventResponse(data: RoomEvents)

    fun shareResponse(bean: EventShareBean)

    fun subEventError(eid: String, msg: String)
}
