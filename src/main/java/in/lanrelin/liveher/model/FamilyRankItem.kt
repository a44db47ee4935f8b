/*
 * A family in the family ranking: number, head, name, member count and contribution (as shown).
 */
package `in`.lanrelin.liveher.model

data class FamilyRankItem(
    val rid: Int = 0,
    val head: String = "",
    val name: String = "",
    val memberNum: String = "",
    val devote: String = ""
)
