/*
 * Posted when a friendship changed: change_type 1 added, 2 removed.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.UserBean

class FriendChangeEvent(
    val bean: UserBean,
    val change_type: Int
) : BaseEvent
