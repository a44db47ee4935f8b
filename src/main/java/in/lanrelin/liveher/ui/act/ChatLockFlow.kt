/*
 * The chat-lock flag of each room-setting state of upstream; states without one are skipped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatLockFlow(private val upstream: Flow<RoomSettingViewModel.UiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChatLockMapCollector(collector))
    }
}
