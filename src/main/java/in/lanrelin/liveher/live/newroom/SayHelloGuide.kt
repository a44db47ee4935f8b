/*
 * Waits the room's configured say-hello seconds, then always adds a type 941 message with the room
 * head and follow word to the chat.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import kotlinx.coroutines.delay

suspend fun RoomViewModel.sendSayHelloMessage(roomInfo: RoomInfoV2) {
    delay(roomInfo.roomConfig.sayHelloTime * 1000L)
    val message = ZegoRoomMessage()
    message.messageType = 941
    message.fromUserHead = roomInfo.roomConfig.roomHead
    message.content = roomInfo.roomConfig.followWord
    addRoomMessage(message)
}
