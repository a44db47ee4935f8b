/*
 * What a claimed box gave: diamonds (money) for a diamond box, or a gift with its icon for a gift
 * box; box_type is set by the claim call (0 diamond box, 1 gift box).
 */
package `in`.lanrelin.liveher.luckybox.model

data class LuckyBoxRecevice(
    val money: Int = 0,
    val gift_icon: String = "",
    val gift_num: Int = 0,
    var box_type: Int = 0,
)
