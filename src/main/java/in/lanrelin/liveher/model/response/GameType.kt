/*
 * A quick-match game on the popular page: what its slot shows (the popular list's game tiles,
 * DiscoverGameItemBean, are such games).
 */
package `in`.lanrelin.liveher.model.response

interface GameType {
    val gameType: Int
    val itemIcon: String
    val itemName: String
    val itemOnlineCount: Int
    val onlineVersion: Int
}
