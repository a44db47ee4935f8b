/*
 * A visit: the visitor (or visited user), when (mtime, seconds), how often, and whether it was
 * hidden (invisible 1).
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.UserBean

data class VisitorListBean(
    var type: Int = 0,
    val invisible: Int = 0,
    var is_new: Int = 0,
    val mtime: Long = 0,
    val times: Int = 0,
    val user_info: UserBean = UserBean()
)
