/*
 * The room's mic seats, with the version of the seat list they belong to.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomMic(
    var version: Long = 0,
    var list: List<RoomMicInfoBean> = emptyList()
) : Serializable
