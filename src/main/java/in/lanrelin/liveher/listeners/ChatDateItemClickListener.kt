/*
 * Declares the callbacks a chat message item uses to report taps, double taps, long taps and
 * like-mood taps with the item's position and view, and to read per-side display values for the
 * from and to parties.
 */
package `in`.lanrelin.liveher.listeners

import android.view.View
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.MsgType
import `in`.lanrelin.liveher.model.StatModelV2

interface ChatDateItemClickListener {
    /**
     * Only this click passes a MsgType instead of a ChatDataBean, so the handler must look the
     * item up by position.
     */
    fun itemClick(pos: Int, type: MsgType, v: View)
    fun likeMoodClick(bean: ChatDataBean, pos: Int, v: View)
    fun itemDoubleClick(bean: ChatDataBean, pos: Int, v: View)
    fun itemLongClick(bean: ChatDataBean, pos: Int, v: View)
    fun getStatModel(): StatModelV2
    fun fromHead(): String
    fun toHead(): String
    fun toName(): String
    fun fromBubbleId(): Int
    fun toBubbleId(): Int
    fun fromMicFrame(): String
    fun toMicFrame(): String
    /**
     * Room navigation and replay take plain string ids.
     */
    fun rePlayQuickInteraction(emojiId: String)
    fun goRoom(roomid: String)
    fun goGameRoom(roomid: String)
}
