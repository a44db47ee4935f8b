/*
 * A game that a new game room can be created with; selected while picked.
 */
package `in`.lanrelin.liveher.model.response

data class RoomGameData(
    val gameType: Int = 0,
    val name: String = "",
    val nameAr: String = "",
    val iconUrl: String = "",
    var selected: Boolean = false,
    /** the bets the game can be played for, in coins */
    val coinFeeList: List<Int> = emptyList()
)
