/*
 * A live video room of the discover page.
 */
package `in`.lanrelin.liveher.model.response

data class WatchListBean(
    val roomId: String = "",
    val title: String = "",
    val thumbnails: String = "",
    val personCount: Int = 0,
    val micPersonList: List<MicPerson> = emptyList()
)
