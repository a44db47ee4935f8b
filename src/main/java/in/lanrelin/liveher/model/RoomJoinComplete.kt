/*
 * Outcome of entering (or being refused) a room: the server's code and message and the room.
 */
package `in`.lanrelin.liveher.model

data class RoomJoinComplete(
    val code: Int = 0,
    val msg: String = "",
    val roomId: String = ""
)
