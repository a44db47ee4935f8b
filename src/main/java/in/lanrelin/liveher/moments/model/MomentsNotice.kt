/*
 * The user's moment notices: likes, comments, mentions, gifts and topic events (type), each with
 * who did it, the moment (mid, image or text) and the comment it concerns.
 */
package `in`.lanrelin.liveher.moments.model

class MomentsNotice {
    var list: MutableList<Notice> = mutableListOf()
    var nextUrl: String = ""

    class Notice {
        var type: Int = 0
        var aid: String = ""
        var name: String = ""
        var head: String = ""
        var mid: String = ""
        var comment_id: String = ""
        var content: String = ""
        var commentEn: String = ""
        var commentAr: String = ""
        var img: String = ""
        var ctime: Long = 0
    }
}
