/*
 * Fills the parameters for sending a room message: the room id from the room config, the message
 * text, and the message type as a decimal string.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.ZegoRoomMessage

class GameRoomViewModelSendMessageParams(
    private val model: GameRoomViewModel,
    private val roomMessage: ZegoRoomMessage,
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["roomId"] = model.flowRoomInfo.roomConfig.roomId
        params["content"] = roomMessage.content
        params["msgType"] = roomMessage.messageType.toString()
        // The encoding value is always "2", the same fixed value the emoji request sends.
        params["encoding"] = "2"
    }
}
