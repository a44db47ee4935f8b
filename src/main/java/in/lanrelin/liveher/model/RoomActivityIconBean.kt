/*
 * Base of the icons in the room's activity column; type tells the kinds apart (the adapter hands
 * out descending numbers to the kinds without a fixed type).
 */
package `in`.lanrelin.liveher.model

open class RoomActivityIconBean(var type: Int = 0)
