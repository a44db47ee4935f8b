/*
 * A user's place in the room's contribution ranking (rankType tells which ranking).
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomContributionItem(
    val uid: String = "",
    val rank: Int = 0,
    val rankType: Int = 0,
    val total: Long = 0
) : Serializable
