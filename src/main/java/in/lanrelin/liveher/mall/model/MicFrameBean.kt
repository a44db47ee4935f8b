/*
 * A plain record of one entry in which only states and buy_type can change after construction;
 * every field has a zero or empty default.
 */
package `in`.lanrelin.liveher.mall.model

data class MicFrameBean(
    val mic_frame_id: Int = 0,
    val source_url: String = "",
    val mic_icon: String = "",
    val end_days: Int = 0,
    var states: Int = 0,
    var buy_type: Int = 0,
    val diamonds_7_days: Int = 0
)
