/*
 * A game room in the discover list.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Holds one discover-list game room in snake_case fields, each defaulting to an empty string, 0 or
 * an empty list of heads.
 */
data class DiscoverGameBean(
    val room_id: String = "",
    val room_name: String = "",
    val room_head: String = "",
    val country: String = "",
    val game_type: Int = 0,
    val status: Int = 0,
    val roomLevel: Int = 0,
    val online: Int = 0,
    val user_heads: List<String> = emptyList()
)
