/*
 * A game tile of the discover and social pages: its kind (itemType -1 marks hot, FOLD_ITEM_TYPE the
 * fold row that ends a long list), game, icon, name, players online and the app version in which
 * it is new; mShowGuide while its guide shows. As a GameType it fills a quick-match slot of the
 * popular list.
 */
package `in`.lanrelin.liveher.model.response

data class DiscoverGameItemBean(
    var itemType: Int = 0,
    override var gameType: Int = 0,
    override var itemIcon: String = "",
    override var itemName: String = "",
    override var itemOnlineCount: Int = 0,
    override var onlineVersion: Int = 0,
    var mShowGuide: Boolean = false
) : GameType {
    /** Turns this item into the fold row that ends a long game list. */
    fun bindFold() {
        itemType = FOLD_ITEM_TYPE
        gameType = 0
        itemName = ""
        itemIcon = ""
    }

    companion object {
        const val FOLD_ITEM_TYPE = Int.MIN_VALUE
    }
}
