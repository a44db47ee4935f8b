/*
 * One privilege of a room level: the level, its icon and name (resources) and whether the level
 * has it.
 */
package `in`.lanrelin.liveher.model

data class RoomLevelData(
    val level: Int = 0,
    val icon: Int = 0,
    val name: Int = 0,
    val check: Boolean = false
)
