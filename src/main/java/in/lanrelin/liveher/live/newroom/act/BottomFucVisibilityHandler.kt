/*
 * Switches the bottom bar between the host and non-host controls using a single Boolean.
 */
package `in`.lanrelin.liveher.live.newroom.act

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class BottomFucVisibilityHandler(
    private val activity: YSGameRoomActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(isHost: Boolean) {
        // Hosts get the mic and emoji buttons and lose the text input, while non-hosts get the
        // reverse; each hidden view is set to GONE.
        activity.binding.includeBottomFuc.viewRoomBottomMic.isVisible = isHost
        activity.binding.includeBottomFuc.viewRoomBottomInputText.isGone = isHost
        activity.binding.includeBottomFuc.viewRoomBottomEmoji.isVisible = isHost
    }
}
