/*
 * The mic seats after muting, and whether all are muted.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

data class MuteMicData(
    val mic_list: List<RoomMicInfoBean> = emptyList(),
    val muteAll: Int = 0
)
