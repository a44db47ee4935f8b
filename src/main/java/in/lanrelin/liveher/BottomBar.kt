/*
 * The tabs of the home screen's bottom bar, with their page index, in the first commit's order:
 * social first, then the rooms (MainActivity shows the activities dialog only on ROOM, and
 * MainActivitiesCollector queues it on page 1), moments, chat (JumpCallMainTabEvent's page 3) and
 * me. MEMBER is the dot of the "Me" tab that marks family member news.
 */
package `in`.lanrelin.liveher

enum class BottomBar(private val position: Int) {
    SOCIAL(0),
    ROOM(1),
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
