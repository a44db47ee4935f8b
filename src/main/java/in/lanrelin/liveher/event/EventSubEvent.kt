/*
 * Posted after the subscription of room event eid changed; sub is 1 when subscribed.
 */
package `in`.lanrelin.liveher.event

class EventSubEvent(
    val eid: String,
    val sub: Int
) : BaseEvent
