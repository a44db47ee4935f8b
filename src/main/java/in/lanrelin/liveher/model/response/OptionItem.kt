/*
 * An option of a room vote: text (or a user and gift for gift votes), votes and whether the
 * viewer voted for it (selfVoted 1).
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

data class OptionItem(
    val id: Int = 0,
    val optionContent: String = "",
    val userHead: String = "",
    val aid: String = "",
    val userName: String = "",
    val giftIcon: String = "",
    val giftId: Int = 0,
    var votesNum: Int = 0,
    val selfVoted: Int = 0
) : Serializable
