/*
 * A vote of the vote records with its options.
 */
package `in`.lanrelin.liveher.model.response

data class VoteRecordDetailData(
    val id: Int = 0,
    val status: Int = 0,
    val costBeans: Int = 0,
    val duration: Int = 0,
    val optionType: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val votingUserNum: Int = 0,
    val optionList: List<VoteData> = emptyList(),
    val ctime: Long = 0,
    val endTime: Long = 0,
    val feeType: Int = 0
)
