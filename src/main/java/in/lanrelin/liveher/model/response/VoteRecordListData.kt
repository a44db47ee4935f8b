/*
 * One page of the room's vote history.
 */
package `in`.lanrelin.liveher.model.response

data class VoteRecordListData(
    val list: List<VoteRecordData> = emptyList(),
    val nextUrl: String = ""
)
