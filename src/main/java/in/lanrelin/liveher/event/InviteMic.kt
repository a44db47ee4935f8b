/*
 * Asks the room to invite the user aid to a mic; head and name describe that user.
 */
package `in`.lanrelin.liveher.event

class InviteMic(
    val aid: String
) : BaseEvent {
    var head: String = ""
    var name: String = ""
}
