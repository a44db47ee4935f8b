/*
 * Room id checks: game rooms have ids starting with "g:". Without an id the room the app is in
 * now is checked.
 */
package `in`.lanrelin.liveher.utils

import `in`.lanrelin.liveher.mars.MarsManagerService

object RoomUtils {

    const val GAME_ROOM_PREFIX = "g:"

    @JvmStatic
    @JvmOverloads
    fun isGameRoom(roomId: String? = null): Boolean {
        val id = roomId ?: MarsManagerService.instance.roomId
        return id.startsWith(GAME_ROOM_PREFIX)
    }
}
