/*
 * The room as the settings screen's state carries it after RoomSettingViewModel has loaded the
 * room info: name, head, announcement, whether the chat takes input, the lock type (0 for a room
 * without a password) and the number of mic seats. isTeMode stays false, as the room info carries
 * no such mode. RoomSettingUserLevel is the viewer's level picture beside it.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import `in`.lanrelin.liveher.model.live.RoomInfoV2

data class RoomSettingRoomBean(
    val isTeMode: Boolean = false,
    val roomName: String = "",
    val head: String = "",
    val roomNotice: String = "",
    val isEnableInput: Boolean = true,
    val roomLockType: Int = 0,
    val micNumber: Int = 0,
) {
    companion object {
        /** A locked chat (chatLocked 1) takes no input; pwd 1 marks a password room. */
        fun from(info: RoomInfoV2): RoomSettingRoomBean = RoomSettingRoomBean(
            roomName = info.roomConfig.roomName,
            head = info.roomConfig.roomHead,
            roomNotice = info.roomConfig.announce,
            isEnableInput = info.roomConfig.chatLocked != 1,
            roomLockType = info.roomConfig.pwd,
            micNumber = info.roomMic.list.size,
        )
    }
}

data class RoomSettingUserLevel(
    val levelPic: String = "",
)
