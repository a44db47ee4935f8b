/*
 * A planet view that draws itself at a given depth scale.
 */
package `in`.lanrelin.liveher.widget.planet

interface Scaleable {
    fun setScale(scale: Float)
}
