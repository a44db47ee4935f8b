/*
 * Tells the room contribution screen the list type shown and its total.
 */
package `in`.lanrelin.liveher.event

class ChangeRoomContributionEvent(
    val type: Int,
    val total: String
) : BaseEvent
