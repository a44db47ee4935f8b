/*
 * A gift sent in the room: to whom, the gift and how many. A receiver of the gift (or everyone,
 * for a gift to all) can thank the sender back by opening the gift panel for them.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.tycoon.model.NameBean

/**
 * Fills the gift row of the public screen from the message's JSON content. It also decides whether
 * the current user sees the button that opens the gift panel toward the sender.
 */
internal class RoomGiftMsgHolder(itemView: View) : RoomMsgHolder(itemView) {

    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        // Fallback values for content that is not JSON or lacks a key: no receiver, one gift, no
        // icon, and not a gift to everyone.
        var receiver = ""
        var receiverUid = ""
        var number = 1
        var icon = ""
        var everyone = false
        // If the JSONObject constructor fails, the exception is swallowed and the row shows all
        // the fallback values. The opt calls themselves return their defaults rather than
        // throwing.
        try {
            val json = JSONObject(data.content)
            receiver = json.optString("recevice_name", "")
            receiverUid = json.optString("recevice_uid", "")
            number = json.optInt("gift_number", 1)
            icon = json.optString("gift_icon", "")
            everyone = json.optBoolean("iseveryone", false)
        } catch (e: Exception) {
        }
        itemView.findViewById<TextView>(R.id.txtGiftReceiver)?.text = context.getString(R.string.room_msg_gift_to, receiver)
        itemView.findViewById<ImageView>(R.id.imgGiftIcon)?.loadImage(icon, context)
        // A gift_number of 5 is shown as x5.
        itemView.findViewById<TextView>(R.id.txtGiftNum)?.text = "x$number"
        // A layout without the resend view ends the bind here, after the gift fields are set.
        val resend = itemView.findViewById<ImageView>(R.id.imgGiftResend) ?: return
        val me = RoomBizV2.instance.myUid
        // recevice_uid may hold several ids separated by commas, so "11,12" matches user 12. The
        // button shows for a listed receiver or for a gift to everyone, but never on the user's
        // own gift.
        if ((everyone || receiverUid.split(',').contains(me)) && data.fromUserID != me) {
            resend.visibility = View.VISIBLE
            // The panel event carries the sender's id, together with the head and name from bean.
            resend.setOnClickListener { EventBus.getDefault().post(ShowGiftPanelEvent(data.fromUserID, bean.head, bean.name)) }
        } else {
            // INVISIBLE keeps the button's space. Clearing the listener stops a recycled row from
            // opening the panel for an older message.
            resend.visibility = View.INVISIBLE
            resend.setOnClickListener(null)
        }
    }
}
