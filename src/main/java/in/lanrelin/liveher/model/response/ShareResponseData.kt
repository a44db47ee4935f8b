/*
 * What the share service returns: the link and text, and the room to share.
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

data class ShareResponseData(
    val url: String = "",
    val desc: String = "",
    val roomId: String = "",
    val roomName: String = "",
    val roomRid: String = "",
    val rideInfo: String = "",
    val roomPic: String = "",
    val roomAc: String = ""
) : Serializable
