/*
 * A comment on a moment: author, text, mentioned users, how many replies it has and whether the
 * viewer may delete it (del 1).
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class CommentData(
    val cid: String = "",
    val uid: String = "",
    val name: String = "",
    val head: String = "",
    val comment: String = "",
    val at_list: List<MomentsAt> = emptyList(),
    val del: Int = 0,
    val replyCount: Int = 0,
    val ctime: Long = 0
) : Serializable
