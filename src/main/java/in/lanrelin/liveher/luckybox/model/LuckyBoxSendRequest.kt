/*
 * Body of sending a diamond box: the diamonds (money), the number of shares, the blessing and
 * the room; statType marks where it was sent from.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.utils.GsonUtil

class LuckyBoxSendRequest {
    var money: Int = 0
    var num: Int = 0
    var msg: String = ""
    var room_id: String = ""
    var statType: Int = 0

    fun fmtRequestToString(): String = GsonUtil.toJson(this)
}
