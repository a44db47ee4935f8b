/*
 * What a moment quotes: a link, room, video or shared item (type), with its icon, title, content,
 * the action it opens and a video id for YouTube quotes.
 */
package `in`.lanrelin.liveher.model

import java.io.Serializable

data class LinkData(
    var type: Int = 0,
    var icon: String = "",
    var title: String = "",
    var content: String = "",
    var action: String = "",
    var url: String = "",
    var videoId: String = ""
) : Serializable
