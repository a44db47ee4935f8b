/*
 * Clears the game room's public screen (mIsClear) or removes the rows of one message type. Each
 * instance is a new request.
 */
package `in`.lanrelin.liveher.ui.state

class RoomClearPublicMsg(val mIsClear: Boolean = true, val mRemoveMsgtype: Int = 0)
