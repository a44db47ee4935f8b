/*
 * Picks the notice shown when a room closes: type 0 opens a disconnect dialog, and any other type
 * calls the activity's showKickOut.
 */
package `in`.lanrelin.liveher

import android.app.Activity

import `in`.lanrelin.liveher.widget.dialog.RoomDisconnectDialog

internal class CloseRoomOpenDialog(
	private val type: Int,
	private val act: Activity,
	private val activity: MainActivity
) : () -> Unit {
	override fun invoke() {
		if (type == 0) {
			RoomDisconnectDialog(act).show()
		} else {
			activity.showKickOut()
		}
	}
}
