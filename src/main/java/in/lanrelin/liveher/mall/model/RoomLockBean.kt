/*
 * Immutable record of pid, days and diamonds, each defaulting to zero.
 */
package `in`.lanrelin.liveher.mall.model

data class RoomLockBean(
    val pid: Int = 0,
    val days: Int = 0,
    val diamonds: Int = 0
)
