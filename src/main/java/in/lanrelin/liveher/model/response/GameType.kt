/*
 * A quick-match game on the popular page.
 */
package `in`.lanrelin.liveher.model.response

data class GameType(
    val gameType: Int = 0,
    val itemIcon: String = "",
    val itemName: String = "",
    val itemOnlineCount: Int = 0,
    val onlineVersion: Int = 0
)
