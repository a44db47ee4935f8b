/*
 * A request to the room's public message list: mIsClear clears the whole list, otherwise the last
 * message of the type mRemoveMsgtype is removed.
 */
package `in`.lanrelin.liveher.ui.state

data class RoomClearPublicMsg(val mIsClear: Boolean = false, val mRemoveMsgtype: Int = 0)
