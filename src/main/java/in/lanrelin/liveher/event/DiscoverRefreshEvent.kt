/*
 * Asks the discover page of the given type to scroll up and refresh.
 */
package `in`.lanrelin.liveher.event

class DiscoverRefreshEvent(
    val type: Int
) : BaseEvent
