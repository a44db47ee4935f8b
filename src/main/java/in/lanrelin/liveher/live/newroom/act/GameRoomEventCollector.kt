/*
 * Shows dialogs for one-off room events on the activity: a login failure opens a non-cancelable
 * tip with the error code, and a guide event opens a fragment dialog built from the event config.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.dialog.BCGameGuideDialog
import `in`.lanrelin.liveher.ui.state.GameRoomSingleEventShared
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.FlowCollector

internal class GameRoomEventCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<GameRoomSingleEventShared> {
    override suspend fun emit(shared: GameRoomSingleEventShared) {
        // Any other event type falls to the empty branch and is ignored.
        when (shared) {
            is GameRoomSingleEventShared.ShowLoginRtcRoomFailDialog -> {
                // When the dialog runs backBlock, the activity is finished.
                TipCommonDialog(
                    activity,
                    title = activity.getString(R.string.yes),
                    tip = activity.getString(R.string.notice) + "\nerrorCode:" + shared.errorCode,
                    confirmText = activity.getString(R.string.f0),
                    cancelText = "",
                    cancelable = false,
                    backBlock = { activity.finish() }).show()
            }

            is GameRoomSingleEventShared.ShowBCGameGuideDialog -> {
                BCGameGuideDialog(shared.config).show(activity.supportFragmentManager)
            }
            else -> {}
        }
    }

}
