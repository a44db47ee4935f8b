/*
 * Single-string callback that passes the given string straight to the activity's updateHead.
 */
package `in`.lanrelin.liveher.ui.act

internal class OnClickHeadPathUpdate(private val activity: PersonalInfoEditActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.updateHead(path)
    }
}
