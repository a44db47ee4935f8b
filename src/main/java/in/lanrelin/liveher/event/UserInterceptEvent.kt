/*
 * Posted after the chat intercept setting for aid changed.
 */
package `in`.lanrelin.liveher.event

class UserInterceptEvent(
    val intercept: Int,
    val aid: String
) : BaseEvent
