/*
 * A truth-or-dare topic; selected 1 while picked.
 */
package `in`.lanrelin.liveher.model.response

data class TruthDareTopic(
    val id: Int = 0,
    val name: String = "",
    val isDare: Boolean = false,
    var selected: Int = 0
)
