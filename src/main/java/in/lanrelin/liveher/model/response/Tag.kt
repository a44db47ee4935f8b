/*
 * A room tag; select while picked.
 */
package `in`.lanrelin.liveher.model.response

data class Tag(
    val id: Int = 0,
    val tag: String = "",
    var select: Boolean = false
)
