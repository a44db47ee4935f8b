/*
 * A chat message of the public screen: the text, or for a greeting (type 222, JSON with the
 * greeted user) its content; a ready-made spanned line wins.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.widget.TextView

import org.json.JSONObject

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean

internal class RoomTextMsgHolder(itemView: View) : RoomMsgHolder(itemView) {

    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        val text = itemView.findViewById<TextView>(R.id.txtMsgContent) ?: return
        text.text = data.mSpanned ?: if (data.messageType == 222) greeting(data.content) else data.content
    }

    private fun greeting(content: String): String = try {
        JSONObject(content).optString("content", content)
    } catch (e: Exception) {
        content
    }
}
