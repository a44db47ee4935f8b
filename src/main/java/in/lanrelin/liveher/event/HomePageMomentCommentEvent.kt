/*
 * Asks the profile page to open the comment input for moment mid.
 */
package `in`.lanrelin.liveher.event

class HomePageMomentCommentEvent(
    val mid: String
) : BaseEvent
