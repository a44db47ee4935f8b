/*
 * An option of a finished vote in the vote records.
 */
package `in`.lanrelin.liveher.model.response

data class VoteData(
    val id: Int = 0,
    val optionContent: String = "",
    val userHead: String = "",
    val aid: String = "",
    val userName: String = "",
    val giftIcon: String = "",
    val giftId: Int = 0,
    val votesNum: Int = 0,
    val selfVoted: Int = 0
)
