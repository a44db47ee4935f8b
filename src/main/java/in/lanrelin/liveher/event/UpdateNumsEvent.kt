/*
 * Carries the count of the friend list of the given type.
 */
package `in`.lanrelin.liveher.event

class UpdateNumsEvent(
    val type: Int,
    val nums: Int
) : BaseEvent
