/*
 * Writes one receiver of a room gift into JSON, together with the gift's count, icon, voice flag
 * and random icon.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoGift
import com.qualebex.proto.BrarimexProtoRoom
import org.json.JSONObject

/**
 * 礼物接收者 -> json格式
 */
internal class GiftReceiverJsonAction(
    private val receiver: BrarimexProtoGift.ReceiveInfo,
    private val msg: Any
): (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        // The message must be a RoomGiftMessage or this cast throws ClassCastException.
        val giftBean = msg as BrarimexProtoRoom.RoomGiftMessage

        // Receiver name and uid come from the single ReceiveInfo. The remaining fields come from
        // the gift message itself.
        json.put("recevice_name", receiver.name)
        json.put("recevice_uid", receiver.uid)
        json.put("gift_number", giftBean.gGiftInfo.giftNumber)
        json.put("gift_icon", giftBean.gGiftInfo.giftIcon)
        json.put("changeVoice", giftBean.changeVoice)
        json.put("giftRandomIcon", giftBean.gGiftInfo.giftRandomIcon)
    }
}
