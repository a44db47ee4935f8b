/*
 * What a recommendation pop-up shows: a recommended user, room, game, moment or topic.
 */
package `in`.lanrelin.liveher.model.response

import java.io.Serializable

/**
 * Holds everything one recommendation pop-up can show, with every field defaulting to an empty
 * string or 0, and implements java.io.Serializable. isEmpty is true only when recommendUid,
 * roomId, momentId, topicId, topicAnnounce and topicImage are all empty, so a config that carries
 * only game fields such as gameName, or only private-chat text, still counts as empty.
 */
data class CommRecommendDialogConfig(
    val recommendUid: String = "",
    val recommendName: String = "",
    val recommendHead: String = "",
    val recommendGender: Int = 0,
    val recommendAge: String = "",
    val recommendCountry: String = "",
    val recommendNewFlag: Int = 0,
    val privateChatMsg: String = "",
    val greetChat: Int = 0,
    val roomId: String = "",
    val roomName: String = "",
    val roomHead: String = "",
    val announce: String = "",
    val gameName: String = "",
    val gameIcon: String = "",
    val momentId: String = "",
    val momentText: String = "",
    val momentImage: String = "",
    val topicId: String = "",
    val topicTitle: String = "",
    val topicAnnounce: String = "",
    val topicImage: String = ""
) : Serializable {
    /** true when there is nothing to recommend */
    fun isEmpty(): Boolean = recommendUid.isEmpty() && roomId.isEmpty() && momentId.isEmpty() &&
        topicId.isEmpty() && topicAnnounce.isEmpty() && topicImage.isEmpty()
}
