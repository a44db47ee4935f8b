/*
 * Carries the new followers text and count from a push.
 */
package `in`.lanrelin.liveher.event

class NewFansEvent(
    val followerStr: String,
    val newFans: Int
) : BaseEvent
