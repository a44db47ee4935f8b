/*
 * One page of a room's action records.
 */
package `in`.lanrelin.liveher.model.response

data class RoomRecordListData(
    val list: List<RoomRecordData> = emptyList(),
    val nextUrl: String = ""
)
