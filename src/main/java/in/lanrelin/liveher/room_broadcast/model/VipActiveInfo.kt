/*
 * Holds a VIP activation broadcast: the user, VIP level, visual assets, and English and Arabic
 * texts with their highlight lists.
 */
package `in`.lanrelin.liveher.room_broadcast.model

import com.qualebex.proto.BrarimexProtoBase.MsgHeader
import com.qualebex.proto.BrarimexProtoHighlightText.HighlightText

/**
 * Parameter order must match the positional arguments that toVipActiveInfo passes.
 */
class VipActiveInfo(
    val header: MsgHeader? = null,
    val uid: String = "",
    val head: String = "",
    val vipLevel: Int = 1,
    val vipMsgBackground: String = "",
    val vipFrame: String = "",
    val vipModel: String = "",
    val activationTextEn : String = "",
    val activationTextAr : String = "",
    val highlightTextEn : List<HighlightText> = emptyList(),
    val highlightTextAr : List<HighlightText> = emptyList()
) : BaseInfo()
