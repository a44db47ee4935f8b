/*
 * The two colours (ARGB) of the gradient behind a dress-up item of the store, by the item's type;
 * unknown types get the neutral pair.
 */
package `in`.lanrelin.liveher.mall.ui.act.compose

fun getBrushColorByType(type: Int): List<Long> = when (type) {
    1 -> listOf(0xFFFFE3B8, 0xFFFFC56B)
    2 -> listOf(0xFFD9E8FF, 0xFF8DB7FF)
    3 -> listOf(0xFFFFDDF0, 0xFFFF9CCF)
    4 -> listOf(0xFFE2F8E9, 0xFF8FE0A8)
    5 -> listOf(0xFFEBE1FF, 0xFFB59CFF)
    6 -> listOf(0xFFDFF6FF, 0xFF7FD6F5)
    7 -> listOf(0xFFFFE6DB, 0xFFFFA483)
    8 -> listOf(0xFFFFF4C7, 0xFFFFDA5C)
    else -> listOf(0xFFF2F2F2, 0xFFD9D9D9)
}
