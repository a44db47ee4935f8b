/*
 * One message of the official account: title, body, optional picture (size in width/height),
 * icon, action text and the awards of a gift pack; ctime is in seconds.
 */
package `in`.lanrelin.liveher.model

data class OfficialBean(
    val title: String = "",
    val body: String = "",
    val picture: String = "",
    val icon: String = "",
    val act: String = "",
    val url: String = "",
    val ctime: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val type: Int = 0,
    val award_list: List<GiftPackInfo> = emptyList()
)
