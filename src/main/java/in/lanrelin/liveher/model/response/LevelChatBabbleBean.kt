/*
 * A chat bubble of the level rewards: its colours, icon, name and whether it is unlocked (status 1).
 */
package `in`.lanrelin.liveher.model.response

data class LevelChatBabbleBean(
    val icon: String = "",
    val name: String = "",
    val startColor: String = "",
    val endColor: String = "",
    val status: Int = 0
)
