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
    val award_list: List<GiftPackInfo> = emptyList(),
    /** 1 to 4 are plain notices; 5 opens its target at once. */
    val news_type: Int = 0,
    /** The jump code of the notice (see h5Start); 1 carries a reward. */
    val atype: Int = 0,
    /** 1 diamonds, 2 a badge. */
    val award_type: Int = 0,
    val award_num: Int = 0,
    val award_icon: String = "",
    val room_id: String = "",
    val actionValue: String = ""
)
