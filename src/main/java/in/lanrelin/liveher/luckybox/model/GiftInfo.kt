/*
 * One kind of gift box: its type (sent back when the box is sent), its value in diamonds, its
 * icon and the gifts inside it.
 */
package `in`.lanrelin.liveher.luckybox.model

data class GiftInfo(
    val box_type: Int = 0,
    val box_beans: Int = 0,
    val box_icon: String = "",
    val gifts: List<BoxGift> = emptyList(),
) {
    data class BoxGift(
        val icon: String = "",
        val name: String = "",
        val num: Int = 0,
    )
}
