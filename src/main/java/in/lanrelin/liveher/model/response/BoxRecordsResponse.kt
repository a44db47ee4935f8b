/*
 * The records of claimed gift and diamond boxes.
 */
package `in`.lanrelin.liveher.model.response

class BoxRecordsResponse : BaseResponse() {
    var data: List<BoxRecordsBean> = emptyList()

    data class BoxRecordsBean(
        val uid: String = "",
        val name: String = "",
        val head: String = "",
        val icon: String = "",
        val num: Int = 0,
        val ctime: Long = 0
    )
}
