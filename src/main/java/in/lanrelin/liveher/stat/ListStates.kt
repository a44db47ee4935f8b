/*
 * Paging states of the home lists: whether a list may load more, whether it has reached its end,
 * whether it is empty, and the same for the game list of one game type.
 */
package `in`.lanrelin.liveher.stat

data class ListEnableLoadMore(val mListType: ListType, val mEnableLoadMore: Boolean)

data class ListNoMoreData(val mListType: ListType, val mNoMoreData: Boolean)

data class ListEmpty(val mListType: ListType, val mEmpty: Boolean)

data class GameListEnableLoadMore(val mListType: ListType, val mGameType: Int, val mEnableLoadMore: Boolean)

data class GameListNoMoreData(val mListType: ListType, val mNoMoreData: Boolean, val mGameType: Int)

data class GameLoadingState(
    val mListType: ListType,
    val mLoadType: Int,
    val mGameType: Int,
    val isVisible: Boolean = false
)
