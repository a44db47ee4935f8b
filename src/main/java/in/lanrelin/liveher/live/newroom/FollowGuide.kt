/*
 * Waits the configured follow seconds, then adds a type 908 message with the room head and follow
 * word to the chat, but only when isFollowRoom() returns 0.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import kotlinx.coroutines.delay

suspend fun RoomViewModel.sendFollowGuideMessage(roomInfo: RoomInfoV2) {
    delay(roomInfo.roomConfig.followTime * 1000L)
    if (roomInfo.roomVisitor.isFollowRoom() == 0) {
        val message = ZegoRoomMessage()
        message.messageType = 908
        message.fromUserHead = roomInfo.roomConfig.roomHead
        message.content = roomInfo.roomConfig.followWord
        addRoomMessage(message)
    }
}
