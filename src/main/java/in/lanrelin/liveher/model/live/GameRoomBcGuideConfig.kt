/*
 * The guide that points game-room visitors to the featured games: title and text (with the words
 * to highlight), the games, which one to show and how long to wait before the message and the
 * dialog appear (seconds).
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class GameRoomBcGuideConfig(
    val title: String = "",
    val content: String = "",
    val highlightTextList: List<HighlightText> = emptyList(),
    val bcGameInfoList: List<BcGameInfo> = emptyList(),
    val targetIndex: Int = 0,
    val stayDuration: Int = 0,
    val dialogStayDuration: Int = 0
) : Serializable {
    data class HighlightText(val text: String = "", val color: String = "") : Serializable
}
