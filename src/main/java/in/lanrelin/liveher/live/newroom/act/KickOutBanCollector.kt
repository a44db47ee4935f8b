/*
 * Shows a fixed warning dialog each time an Int arrives. The value itself is never read, and the
 * dialog has no callback that finishes the activity.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.FlowCollector

class KickOutBanCollector(val activity: RoomBase2Activity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        TipCommonDialog(activity, activity.getString(R.string.live_warning_kick_out_room), activity.getString(R.string.live_temporary_banned_tips), null, null, activity.getString(R.string.txt_dialog_confirm), "").show()
    }
}
