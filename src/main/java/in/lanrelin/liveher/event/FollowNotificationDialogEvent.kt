/*
 * Asks the main screen to suggest turning notifications on after a follow: type 0 for a user,
 * 1 for a room owner, with that user's head and id.
 */
package `in`.lanrelin.liveher.event

class FollowNotificationDialogEvent(
    val type: Int,
    head: String,
    uid: String
) : BaseEvent {
    val headUrl: String = head
    val userID: String = uid
}
