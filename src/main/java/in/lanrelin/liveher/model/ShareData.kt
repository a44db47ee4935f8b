/*
 * The card of a shared item inside a private message: head/icon, title, content, the action it
 * opens (a room id for rooms) and the moment, topic or game it points to.
 */
package `in`.lanrelin.liveher.model

data class ShareData(
    val head: String? = "",
    val title: String? = "",
    val content: String? = "",
    val icon: String? = "",
    val action: String = "",
    val text: String? = "",
    val mid: String = "",
    val name: String = "",
    val share_type: Int = 0,
    val jump: Int = 0,
    val rid: String = "",
    val type: Int = 0,
    val gameType: Int = 0
)
