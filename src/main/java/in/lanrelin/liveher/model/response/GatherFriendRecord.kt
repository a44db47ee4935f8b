/*
 * The last "gather friends" broadcast of the room and how long until the next is allowed.
 */
package `in`.lanrelin.liveher.model.response

data class GatherFriendRecord(
    val list: List<GatherFriendMsgBean> = emptyList(),
    val leftTime: Long = 0,
    /** the cursor of the next page, empty on the last */
    val nextUrl: String = ""
) {
    /** this page replaces the list rather than adding to it */
    var refresh: Boolean = false
}
