/*
 * Body of sending a gift box: the room, the blessing and the kind of box.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.utils.GsonUtil

class GiftBoxSendRequest {
    var room_id: String = ""
    var msg: String = ""
    var box_type: Int = 0

    fun fmtRequestToString(): String = GsonUtil.toJson(this)
}
