/*
 * A room emoji as shown on a seat: its icon, animated file, name, sender and how often it loops.
 */
package `in`.lanrelin.liveher.model

data class Emoji(
    val icon: String = "",
    val icon_file: String = "",
    val name: String = "",
    val uid: String = "",
    val order: Int = 0,
    val cycles: Int = 0
)
