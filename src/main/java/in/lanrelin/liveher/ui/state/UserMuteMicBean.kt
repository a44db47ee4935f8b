/*
 * The mute state of one seat of the game room: seat index and whether it is muted.
 */
package `in`.lanrelin.liveher.ui.state

data class UserMuteMicBean(val index: Int = -1, val isMute: Boolean = false) {
    /** The name the seat views read the mute state under. */
    val muteMic: Boolean get() = isMute
}
