/*
 * A change of the room's place in a ranking (type, the ranking's name and the new rank) with the
 * top users before and after.
 */
package `in`.lanrelin.liveher.model

data class RoomRankDate(
    val type: Int = 0,
    val name: String = "",
    val rank: Int = 0,
    val rankUserOldList: List<RankUser> = emptyList(),
    val rankUserNewList: List<RankUser> = emptyList()
) {
    data class RankUser(
        val uid: String = "",
        val name: String = "",
        val head: String = "",
        var title: CharSequence? = "",
        val diamond: String = "",
        val ridData: RidData = RidData()
    )
}
