/*
 * Shares a room event: the link opens the event, the text names it.
 */
package `in`.lanrelin.liveher.live.share

import android.content.Context

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.ShareBean

class EventShareController : ShareController() {
    override fun link(data: ShareBean): String {
        // A URL already set on the bean wins over a built link.
        if (data.url.isNotEmpty()) return data.url
        // A bean that is not an EventShareBean gives an empty eventId, so the link still carries
        // the roomId.
        val eventId = (data as? EventShareBean)?.eventId ?: ""
        return HttpUrls.BASEURL_V2 + "/share/event?eventId=" + eventId + "&roomId=" + data.roomId
    }

    override fun text(context: Context, data: ShareBean): String {
        // The event's name is used when present and non-empty; otherwise the text falls back to
        // the room's name.
        val name = (data as? EventShareBean)?.eventName?.takeIf { it.isNotEmpty() } ?: data.roomName
        return context.getString(R.string.share_event_text, name, link(data))
    }
}
