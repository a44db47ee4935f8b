/*
 * An emoji sent to the public screen; the content is the emoji's picture.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.widget.ImageView

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean

internal class RoomEmojiMsgHolder(itemView: View) : RoomMsgHolder(itemView) {
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        itemView.findViewById<ImageView>(R.id.imgMsgEmoji)?.loadImage(data.content, context)
    }
}
