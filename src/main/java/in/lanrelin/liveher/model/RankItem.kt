/*
 * A member in a family's contribution ranking.
 */
package `in`.lanrelin.liveher.model

/**
 * Every field has a default, so the class gets a no-argument constructor; devote, rank and
 * previousDiffer are kept as text.
 */
data class RankItem(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val micFrame: String = "",
    val gender: Int = 0,
    val age: Int = 0,
    val level: Int = 0,
    val role: Int = 0,
    val devote: String = "",
    val rank: String = "",
    val previousDiffer: String = ""
)
