/*
 * The mute state of one seat of the game room: seat index and whether it is muted.
 */
package `in`.lanrelin.liveher.ui.state

data class UserMuteMicBean(val index: Int = -1, val muteMic: Boolean = false)
