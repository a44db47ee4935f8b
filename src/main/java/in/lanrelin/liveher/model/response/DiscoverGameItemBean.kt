/*
 * A game tile of the discover and social pages: its kind (itemType -1 marks hot), game, icon,
 * name, players online and the app version in which it is new; mShowGuide while its guide shows.
 */
package `in`.lanrelin.liveher.model.response

data class DiscoverGameItemBean(
    var itemType: Int = 0,
    var gameType: Int = 0,
    var itemIcon: String = "",
    var itemName: String = "",
    var itemOnlineCount: Int = 0,
    var onlineVersion: Int = 0,
    var mShowGuide: Boolean = false
)
