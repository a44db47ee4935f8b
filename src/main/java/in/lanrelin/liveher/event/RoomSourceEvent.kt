/*
 * Sticky note of where the user entered a room from, as "page-position".
 */
package `in`.lanrelin.liveher.event

class RoomSourceEvent(
    val source: String
) : BaseEvent
