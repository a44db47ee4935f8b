/*
 * One page of friend requests.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.FriendBean

data class FriendBeanList(
    val list: List<FriendBean> = emptyList(),
    val nextUrl: String = ""
)
