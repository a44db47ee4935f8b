/*
 * Shares a room (a voice room, a game room or a family's room): the link opens the room.
 */
package `in`.lanrelin.liveher.live.share

import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.ShareBean

class RoomShareController : ShareController() {
    override fun link(data: ShareBean): String =
        data.url.ifEmpty { HttpUrls.BASEURL_V2 + "/share/room?roomId=" + data.roomId + "&rid=" + data.roomRid }
}
