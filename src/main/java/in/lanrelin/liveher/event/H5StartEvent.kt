/*
 * Asks the top screen to open a link: link type, URL, room, user, enter type and action value.
 */
package `in`.lanrelin.liveher.event

class H5StartEvent(
    val type: Int = 0,
    val url: String = "",
    val roomId: String = "",
    val aid: String = "",
    val enter_type: Int = 0,
    val actionValue: String = ""
) : BaseEvent
