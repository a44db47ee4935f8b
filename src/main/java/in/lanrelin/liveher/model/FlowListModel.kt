/*
 * State of a paged list kept in a StateFlow: all rows loaded so far, the next page's cursor (empty
 * when there is none) and the status of the last refresh and load-more. refreshList and
 * loadMoreList hold the rows of the last first page and of the last further page, for screens that
 * replace or append rows, and loadStatus what the list's hint shows.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.widget.LoadStatus

data class FlowListModel<T>(
    val allDatas: List<T> = emptyList(),
    val nextUrl: String = "",
    val refreshStatus: Int = REFRESH_FINISH,
    val loadMoreStatus: Int = LOAD_NONE,
    val errMsg: String = "",
    val refreshList: List<T> = emptyList(),
    val loadMoreList: List<T> = emptyList(),
    val loadStatus: LoadStatus = LoadStatus.UNKNOWN
) {
    /** The names other screens read: the rows of the last further page, the next page's cursor and the last statuses. */
    val moreList: List<T> get() = loadMoreList
    val nextPage: String get() = nextUrl
    val refreshFinish: Int get() = refreshStatus
    val loadMoreFinish: Int get() = loadMoreStatus

    fun loading(): FlowListModel<T> = copy(refreshStatus = REFRESH_LOADING, errMsg = "", loadStatus = LoadStatus.LOADING)

    fun updateFlow(list: List<T>?, nextUrl: String?): FlowListModel<T> = copy(
        allDatas = list ?: emptyList(),
        nextUrl = nextUrl ?: "",
        refreshStatus = REFRESH_FINISH,
        loadMoreStatus = LOAD_NONE,
        errMsg = "",
        refreshList = list ?: emptyList(),
        loadStatus = LoadStatus.NOTHING.autoStatus(list)
    )

    fun error(msg: String = ""): FlowListModel<T> = copy(
        refreshStatus = REFRESH_ERROR,
        errMsg = msg,
        loadStatus = if (allDatas.isEmpty()) LoadStatus.NET_ERROR else LoadStatus.NOTHING
    )

    fun updateLoadMore(list: List<T>?, nextUrl: String?): FlowListModel<T> = copy(
        allDatas = allDatas + (list ?: emptyList()),
        nextUrl = nextUrl ?: "",
        loadMoreStatus = if (nextUrl.isNullOrEmpty()) EMPTY else LOAD_COMPLETE,
        errMsg = "",
        loadMoreList = list ?: emptyList()
    )

    fun errorMore(msg: String?): FlowListModel<T> = copy(loadMoreStatus = LOAD_ERROR, errMsg = msg ?: "")

    companion object {
        const val REFRESH_LOADING = 1
        const val REFRESH_FINISH = 2
        const val REFRESH_ERROR = 3
        const val REFRESH_NET_ERROR = 4
        const val LOAD_NONE = 0
        const val LOAD_COMPLETE = 5
        const val EMPTY = 6
        const val LOAD_ERROR = 7
    }
}
