/*
 * Carries the intercept count of the chat with aid.
 */
package `in`.lanrelin.liveher.event

class UserListInterceptEvent(
    val count: Int,
    val aid: String
) : BaseEvent
