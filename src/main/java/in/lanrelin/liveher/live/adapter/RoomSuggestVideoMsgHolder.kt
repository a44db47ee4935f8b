/*
 * A video suggested to the room: its cover and title (content JSON with cover and title).
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.json.JSONObject

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.tycoon.model.NameBean

/**
 * Video suggestion row, showing the cover image and title read from the content JSON.
 */
internal class RoomSuggestVideoMsgHolder(itemView: View) : RoomMsgHolder(itemView) {
    override fun setData(data: ZegoRoomMessage, bean: NameBean) {
        // Content that is not JSON becomes an empty object, so both fields below take their
        // fallbacks.
        val json = try { JSONObject(data.content) } catch (e: Exception) { JSONObject() }
        // A missing cover passes an empty string to loadImage.
        itemView.findViewById<ImageView>(R.id.imgVideoCover)?.loadImage(json.optString("cover", ""), context)
        // A missing title shows the raw content instead.
        itemView.findViewById<TextView>(R.id.txtVideoTitle)?.text = json.optString("title", data.content)
    }
}
