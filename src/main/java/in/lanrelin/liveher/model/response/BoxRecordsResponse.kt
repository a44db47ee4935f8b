/*
 * The records of claimed gift and diamond boxes.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Lists the claimed box records, each holding the claimer's profile and decorations, the gift
 * icon, got_num, beans and ctime.
 */
class BoxRecordsResponse : BaseResponse() {
    var data: List<BoxRecordsBean> = emptyList()

    /**
     * Each field defaults to zero or an empty string.
     */
    data class BoxRecordsBean(
        val uid: String = "",
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val vipMedal: String = "",
        val identify: Int = 0,
        val gift_icon: String = "",
        val got_num: Int = 0,
        val beans: Int = 0,
        val ctime: Long = 0
    )
}
