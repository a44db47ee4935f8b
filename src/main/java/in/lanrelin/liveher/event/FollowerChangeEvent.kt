/*
 * Posted when a follow state changed; change_type 3 after following and 4 after unfollowing, with
 * the new follow status in bean.
 */
package `in`.lanrelin.liveher.event

import `in`.lanrelin.liveher.model.UserBean

class FollowerChangeEvent(
    val bean: UserBean,
    type: Int
) : BaseEvent {
    val change_type: Int = type
}
