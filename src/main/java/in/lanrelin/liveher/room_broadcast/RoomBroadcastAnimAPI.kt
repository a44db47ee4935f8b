/*
 * Entry point of the room broadcast banners: show queues one payload for playing.
 */
package `in`.lanrelin.liveher.room_broadcast

import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo

interface RoomBroadcastAnimAPI {
    fun show(info: BaseInfo)
}
