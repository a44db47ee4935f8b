/*
 * Sticky note that the user enters room roomId following aid.
 */
package `in`.lanrelin.liveher.event

class ImHereEvent(
    val aid: String?,
    val roomId: String?
) : BaseEvent
