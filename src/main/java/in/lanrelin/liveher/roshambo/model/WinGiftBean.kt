/*
 * Gift option whose icon, price and gid default to empty or zero.
 */
package `in`.lanrelin.liveher.roshambo.model

data class WinGiftBean(
    val icon: String = "",
    val price: Int = 0,
    val gid: Int = 0
)
