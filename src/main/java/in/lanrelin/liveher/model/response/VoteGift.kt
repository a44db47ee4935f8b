/*
 * A gift a gift vote can be made with; gType 1 costs diamonds, else coins.
 */
package `in`.lanrelin.liveher.model.response

data class VoteGift(
    val gid: Int = 0,
    val gIcon: String = "",
    val gName: String = "",
    val gNameAr: String = "",
    val price: Int = 0,
    val gType: Int = 0,
    var select: Boolean = false
)
