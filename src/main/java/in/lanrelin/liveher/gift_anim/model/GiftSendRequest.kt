/*
 * A gift send as the server takes it: the gift, how many, to whom (aids, or sendType 1 all mics /
 * 2 everyone), from which room and scene, whether from the backpack, and for a moment gift the
 * moment's id. fmtRequestToString gives the JSON body.
 */
package `in`.lanrelin.liveher.gift_anim.model

import com.google.gson.Gson
import `in`.lanrelin.liveher.model.request.IContentRequest

class GiftSendRequest(
    var giftId: Int = 0,
    var number: Int = 1,
    var aids: List<String> = emptyList(),
    var roomId: String = "",
    var sendType: Int = 0,
    /** 2 when the whole room is the receiver */
    var roomPeopleNumber: Int = 0,
    var backpack: Int = 0
) : IContentRequest() {
    /** 1 when the panel was opened for one user only */
    var singleType: Int = 0
    var mid: String = ""
    var sendScene: Int = 0
    var extra: HashMap<String, Any> = HashMap()

    override fun fmtRequestToString(): String = Gson().toJson(this)
}
