/*
 * One reward of a lucky gift: its icon, its value (diamonds or days), its type and its name.
 */
package `in`.lanrelin.liveher.gift_anim.model

class LuckyGiftRewardBean(
    val icon: String = "",
    val value: Int = 0,
    val type: Int = 0,
    val name: String = ""
)
