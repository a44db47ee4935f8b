package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.room_activity.controller.RoomEventCalendarController

/**
 * Handles a subscription toggle for one event row at adapter position pos, updating the server,
 * the row and the calendar.
 */
class SubscribeToggleHandler(
    private val fragment: DiscoverCountryFragment,
    private val data: EventData,
    private val pos: Int
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // Toggle the subscription
        fragment.mViewModel.subEvent(data.isSubscribed, data.eventId)
        // Mark as unsubscribed and refresh the item
        data.isSubscribed = 0
        // The adapter may be null, in which case no row is redrawn.
        fragment.eventAdapter?.notifyItemChanged(pos)
        // Also remove the calendar entry
        RoomEventCalendarController.removeSubCalendar(fragment.requireContext(), data.name)
    }
}
