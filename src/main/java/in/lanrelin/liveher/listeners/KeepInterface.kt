/*
 * The floating room bubble: its avatar, the spin of the avatar, and the drag (pressed, then
 * released nearer the left or the right edge).
 */
package `in`.lanrelin.liveher.listeners

interface KeepInterface {
    fun setHeader(url: String)
    fun stop()
    fun start()
    fun onDown()
    fun onUp(isNearestLeft: Boolean)
}
