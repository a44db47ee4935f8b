/*
 * Carries a room id and room type, which default to empty and zero.
 */
package `in`.lanrelin.liveher.model.response

data class QuickJoinBean(
    val room_id: String = "",
    val room_type: Int = 0
)
