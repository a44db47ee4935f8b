/*
 * The mute state of one seat: the seat index and whether its mic is muted.
 */
package `in`.lanrelin.liveher.ui.state

data class UserMuteMicBean(val index: Int, val muteMic: Boolean)
