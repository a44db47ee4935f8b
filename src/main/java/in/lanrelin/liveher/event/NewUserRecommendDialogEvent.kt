/*
 * Asks the main screen for the room guide pop-up of item id on page pageName.
 */
package `in`.lanrelin.liveher.event

class NewUserRecommendDialogEvent(
    val id: String,
    val pageName: String
) : BaseEvent
