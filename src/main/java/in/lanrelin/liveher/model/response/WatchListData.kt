/*
 * One page of the videos being watched together in rooms.
 */
package `in`.lanrelin.liveher.model.response

data class WatchListData(
    val list: List<WatchListBean> = emptyList(),
    val nextUrl: String = ""
)
