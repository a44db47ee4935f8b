/*
 * A room vote: kind (type 0 gift vote, 1 question), status, fee, duration and times (seconds),
 * who created it, the options and how many voted; isVoted / isEnd follow the viewer's vote and the
 * end of the vote.
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

data class VoteResponse(
    val status: Int = 0,
    val costBeans: Int = 0,
    val duration: Int = 0,
    val optionType: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val id: Int = 0,
    var votingUserNum: Int = 0,
    val optUser: OptUser = OptUser(),
    val optionList: List<OptionItem> = emptyList(),
    val ctime: Long = 0,
    var endTime: Long = 0,
    var isVoted: Boolean = false,
    var isEnd: Boolean = false,
    val feeType: Int = 0
) : Serializable {
    val voteId: Int
        get() = id

    var voted: Boolean
        @JvmName("getVotedFlag") get() = isVoted
        @JvmName("setVotedFlag") set(value) {
            isVoted = value
        }
}
