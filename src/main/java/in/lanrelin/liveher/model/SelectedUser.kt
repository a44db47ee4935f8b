/*
 * The user the truth-or-dare wheel stopped at, and the topic chosen for them (topicType null
 * until chosen).
 */
package `in`.lanrelin.liveher.model

data class SelectedUser(
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val topicType: Int? = null,
    val topicNameEn: String = "",
    val topicNameAr: String = ""
)
