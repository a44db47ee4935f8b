/*
 * Told by YSRoomSwipeLayout when a vertical swipe switches the room: 1 for the next room, -1 for
 * the previous one.
 */
package `in`.lanrelin.liveher.widget.swiplayout

fun interface YSRoomSwipeListener {
    fun onSwipe(direction: Int)
}
