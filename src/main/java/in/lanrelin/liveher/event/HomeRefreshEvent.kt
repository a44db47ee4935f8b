/*
 * Asks the room list of the given type (and country code for type 2) to refresh.
 */
package `in`.lanrelin.liveher.event

class HomeRefreshEvent(
    val type: Int,
    val code: String
) : BaseEvent
