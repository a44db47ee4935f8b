/*
 * Posted after the room event eid was deleted.
 */
package `in`.lanrelin.liveher.event

class EventDeleteEvent(
    val eid: String
) : BaseEvent
