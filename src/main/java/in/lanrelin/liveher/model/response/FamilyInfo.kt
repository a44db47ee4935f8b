/*
 * The family a user belongs to.
 */
package `in`.lanrelin.liveher.model.response

data class FamilyInfo(
    val familyRid: Int = 0,
    val name: String = "",
    val head: String = "",
    /** how many members the family has */
    val members: Int = 0
)
