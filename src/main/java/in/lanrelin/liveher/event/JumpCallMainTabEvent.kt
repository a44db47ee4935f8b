/*
 * Asks the main screen to show the tab named by position, such as CHAT_MESSAGE.
 */
package `in`.lanrelin.liveher.event

class JumpCallMainTabEvent(
    val position: Int
) : BaseEvent {
    companion object {
        const val CHAT_MESSAGE = 1
    }
}
