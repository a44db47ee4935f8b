/*
 * Base of the icons in the room's activity column; type tells the kinds apart (the adapter hands
 * out descending numbers to the kinds without a fixed type).
 */
package `in`.lanrelin.liveher.model

open class RoomActivityIconBean(var type: Int = 0) : Comparable<RoomActivityIconBean> {
    /** The column runs by type, lowest first. */
    override fun compareTo(other: RoomActivityIconBean): Int = type.compareTo(other.type)
}
