/*
 * Holds a prize-win broadcast: winner uid, prize icon, English and Arabic texts with highlight
 * lists, and an action type with its value.
 */
package `in`.lanrelin.liveher.room_broadcast.model

import com.qualebex.proto.BrarimexProtoHighlightText.HighlightText

class WinningCommInfo(
    val uid : String = "",
    val prizeIcon : String = "",
    val prizeTextEn : String = "",
    val prizeTextAr : String = "",
    val highlightTextEn : List<HighlightText> = emptyList(),
    val highlightTextAr : List<HighlightText> = emptyList(),
    val actionType : Int = 0,
    val actionValue : String = ""
) : BaseInfo()
