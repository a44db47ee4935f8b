/*
 * A drawn lucky number and who drew it (ctime in milliseconds).
 */
package `in`.lanrelin.liveher.model.response

data class LuckyNumItem(
    val uid: String? = "",
    val name: String = "",
    val head: String = "",
    val luckyNum: Int = 0,
    val ctime: Long = 0
)
