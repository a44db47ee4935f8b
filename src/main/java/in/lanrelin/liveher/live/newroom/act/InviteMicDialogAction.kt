/*
 * Function object that shows a new InviteMicDialog through the activity's fragment manager when
 * invoked.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.dialog.InviteMicDialog

internal class InviteMicDialogAction(private val activity: RoomBase2Activity) : () -> Unit {
    override fun invoke() {
        InviteMicDialog().show(activity.supportFragmentManager)
    }
}
