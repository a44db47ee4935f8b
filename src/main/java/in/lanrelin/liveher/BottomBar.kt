/*
 * The tabs of the home screen's bottom bar, with their page index. MEMBER is the dot of the "Me"
 * tab that marks family member news.
 */
package `in`.lanrelin.liveher

enum class BottomBar(private val position: Int) {
    ROOM(0),
    SOCIAL(1),
    MOMENT(2),
    CHAT(3),
    ME(4),
    MEMBER(4);

    fun index(): Int = position

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): BottomBar = values().firstOrNull { it.position == index } ?: ROOM
    }
}
