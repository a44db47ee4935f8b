/*
 * An interest label of the profile editor (type 1 a label, 2 the add tile).
 */
package `in`.lanrelin.liveher.model.response

data class InterestTagBean(
    var type: Int = 1,
    val label: String = "",
    val path: String = "",
    var url: String = ""
)
