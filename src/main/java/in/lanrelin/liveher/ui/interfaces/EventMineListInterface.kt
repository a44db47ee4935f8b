/*
 * What the user's own room-event list hears from RoomMineListPresenter: loading, errors, pages of
 * events and the replies of subscribing to one.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.model.response.RoomEventsResponse

interface EventMineListInterface : RefreshV2Interface<RoomEventsResponse> {

    fun subEventResponse(data: RoomEvents)

    fun subEventError(eid: String?, msg: String?)
}
