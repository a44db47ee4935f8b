/*
 * Holds one room record. Every parameter has a default, so missing keys give empty strings, a zero
 * ctime and a new RidData.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RidData

data class RoomRecordData(
    var aid: String = "",
    var rid: String = "",
    var ridData: RidData = RidData(),
    var name: String = "",
    var head: String = "",
    var desc: String = "",
    var ctime: Long = 0L,
)
