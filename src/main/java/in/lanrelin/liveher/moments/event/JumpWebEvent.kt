/*
 * Asks the main screen to open the report page for a user (aid), a moment (mid), a comment (cid)
 * or another target; from names where the report started. goReport posts it.
 */
package `in`.lanrelin.liveher.moments.event

import org.greenrobot.eventbus.EventBus

class JumpWebEvent(
    val aid: String = "",
    val mid: String = "",
    val cid: String = "",
    val targetId: String = "",
    val from: String = ""
) {
    val origin: String get() = from

    fun goReport() {
        EventBus.getDefault().post(this)
    }
}
