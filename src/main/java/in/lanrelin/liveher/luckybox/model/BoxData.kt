/*
 * Box settings of a room: the limits of a diamond box and the kinds of gift box that can be sent.
 */
package `in`.lanrelin.liveher.luckybox.model

data class BoxData(
    val lucky_box_conf: LuckyBoxConf? = LuckyBoxConf(),
    val gift_box_conf: List<GiftInfo>? = emptyList(),
)
