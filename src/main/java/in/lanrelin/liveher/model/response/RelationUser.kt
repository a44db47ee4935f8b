/*
 * A user close to another (couple, best friend).
 */
package `in`.lanrelin.liveher.model.response

data class RelationUser(
    val aid: String = "",
    val name: String = "",
    val head: String = "",
    val relationType: Int = 0
)
