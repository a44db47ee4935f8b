/*
 * The mic seats after taking or leaving a seat, their version and the seat's fee.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

data class UpDownMicData(
    val mic_list: List<RoomMicInfoBean> = emptyList(),
    val mic_version: Long = 0,
    val fee: Int = 0
)
