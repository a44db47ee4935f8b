/*
 * Writes a gift sent to everyone in the room into JSON. It adds a localized all-users name, the
 * receiver ids collected in the given builder, and the gift count, icon and voice flag.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import org.json.JSONObject

internal class RoomGiftRecipientJsonAction(
    private val sb: StringBuilder,
    private val msg: Any
): (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        // The message must be a RoomGiftMessage or the cast throws.
        val giftBean = msg as BrarimexProtoRoom.RoomGiftMessage

        json.put("recevice_name",
            CommonApplication.getInstance().getString(R.string.all_nick))
        // The builder is read at call time, so anything appended after construction but before
        // invoke is included.
        json.put("recevice_uid", sb.toString())
        json.put("gift_number", giftBean.gGiftInfo.giftNumber)
        json.put("gift_icon", giftBean.gGiftInfo.giftIcon)
        json.put("changeVoice", giftBean.changeVoice)
    }
}
