/*
 * A way to earn room experience: the action, its icon, the experience it gives and how often.
 */
package `in`.lanrelin.liveher.model.response

data class LevelTask(
    val icon: String = "",
    val element: String = "",
    val exp: String = "",
    val per: String = ""
)
