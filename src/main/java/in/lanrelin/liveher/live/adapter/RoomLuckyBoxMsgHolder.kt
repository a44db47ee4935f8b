/*
 * A lucky box sent in the room (content JSON with num, the beans in it).
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.widget.TextView

import org.json.JSONObject

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean

internal class RoomLuckyBoxMsgHolder(itemView: View) : RoomMsgHolder(itemView) {
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        val num = try {
            JSONObject(data.content).optString("num", data.content)
        } catch (e: Exception) {
            data.content
        }
        itemView.findViewById<TextView>(R.id.txtLuckyBox)?.text = context.getString(R.string.room_msg_lucky_box, num)
    }
}
