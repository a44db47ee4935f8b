/*
 * Carries the number of users who voted.
 */
package `in`.lanrelin.liveher.event

class VoteNumChangeEvent(
    val nums: Int
) : BaseEvent
