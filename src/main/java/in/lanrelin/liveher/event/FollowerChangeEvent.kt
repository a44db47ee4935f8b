/*
 * Posted when a follow state changed; change_type 3 carries the new follow status in bean.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.UserBean

class FollowerChangeEvent(
    val bean: UserBean,
    val change_type: Int
) : BaseEvent
