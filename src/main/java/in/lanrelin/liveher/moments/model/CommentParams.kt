/*
 * A comment on moment mid, or with cid a reply to that comment by user aid, with the users it
 * mentions; toString gives the JSON body.
 */
package `in`.lanrelin.liveher.moments.model

import com.google.gson.Gson
import `in`.lanrelin.liveher.model.MomentsAt

class CommentParams(
    val content: String,
    val mid: String,
    val cid: String,
    val aid: String,
    val at_list: List<MomentsAt>?
) {
    override fun toString(): String = Gson().toJson(this)
}
