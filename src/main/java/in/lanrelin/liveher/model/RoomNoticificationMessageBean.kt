/*
 * A room notification message whose fields all have defaults and can be reassigned.
 */
package `in`.lanrelin.liveher.model

import com.qualebex.proto.BrarimexProtoHighlightText.HighlightText

/**
 * 房间通知
 */
class RoomNoticificationMessageBean : ZegoRoomMessage() {
    var height = 0
    var hideHead = 0
    var hideUserCard = 0
    var web_type = 0
    var width = 0
    var uid = ""
    var user_head = ""
    var user_name = ""
    var text = ""
    /**
     * Defaults to an empty list rather than null, so readers can iterate it without a check.
     */
    var highlight_text: List<HighlightText> = emptyList()
    var web_url = ""
    var gameType = ""
}
