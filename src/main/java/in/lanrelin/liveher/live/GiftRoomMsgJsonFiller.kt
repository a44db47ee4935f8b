/*
 * Adds everyone-gift fields to a JSON object: a localized receiver name, an empty uid, the
 * everyone flag, and the gift count, icon and voice flag taken from the message.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom.RoomEveryoneGiftNotiMessage

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R

import org.json.JSONObject

class GiftRoomMsgJsonFiller(val msg: Any) : (JSONObject) -> Unit{
    override fun invoke(json: JSONObject) {
        json.put("recevice_name", CommonApplication.getInstance().getString(R.string.all_home))
        json.put("recevice_uid", "")
        json.put("iseveryone", true)
        // The cast throws if msg is any other type; after it, msg is smart-cast, so the lines
        // below call its getters directly.
        json.put("gift_number", (msg as RoomEveryoneGiftNotiMessage).getGGiftInfo().getGiftNumber())
        json.put("gift_icon", msg.getGGiftInfo().getGiftIcon())
        json.put("changeVoice", msg.getChangeVoice())
    }
}
