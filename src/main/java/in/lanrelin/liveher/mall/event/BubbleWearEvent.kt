/*
 * Event payload carrying a bubble id, 1 by default, as a BaseEvent.
 */
package `in`.lanrelin.liveher.mall.event

import `in`.lanrelin.liveher.event.BaseEvent

data class BubbleWearEvent(
    val bubble_id: Int = 1
):BaseEvent
