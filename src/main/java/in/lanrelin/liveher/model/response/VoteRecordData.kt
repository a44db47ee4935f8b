/*
 * A vote in the room's vote history: title, creator and when it was made (seconds).
 */
package `in`.lanrelin.liveher.model.response

data class VoteRecordData(
    val id: Int = 0,
    val title: String = "",
    val creator: String = "",
    val creatorName: String = "",
    val creatorHead: String = "",
    val ctime: Long = 0
)
