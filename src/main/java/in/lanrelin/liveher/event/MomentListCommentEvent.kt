/*
 * Asks the main screen to open the comment input for moment mid.
 */
package `in`.lanrelin.liveher.event

class MomentListCommentEvent(
    val mid: String
) : BaseEvent
