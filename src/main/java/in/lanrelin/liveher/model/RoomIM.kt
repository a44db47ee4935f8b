/*
 * A message the user sends into the room: a plain chat text (category 1, type 1) or an
 * instruction with its own type and a JSON or text body (category 2).
 */
package `in`.lanrelin.liveher.model

class RoomIM(
    val messageType: Int,
    val message: String,
    val messageCategory: Int
) {
    companion object {
        @JvmStatic
        fun getMsgIM(message: String): RoomIM = RoomIM(1, message, 1)

        @JvmStatic
        fun getInstructionIM(messageType: Int, message: String): RoomIM = RoomIM(messageType, message, 2)
    }
}
