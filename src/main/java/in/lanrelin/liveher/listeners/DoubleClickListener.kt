/*
 * Hears a run of double taps for likes: its start, each tap's screen position with the running
 * count, and its end with the total.
 */
package `in`.lanrelin.liveher.listeners

interface DoubleClickListener {
    fun likeStart()
    fun onDoubleClick(x: Float, y: Float, count: Int)
    fun likeEnd(count: Int)
}
