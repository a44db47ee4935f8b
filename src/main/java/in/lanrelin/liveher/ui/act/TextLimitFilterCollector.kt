/*
 * Lets an Int collector receive UiState values by passing on only their textLimitLevel.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.FlowCollector

class TextLimitFilterCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<RoomSettingViewModel.UiState> {
    override suspend fun emit(value: RoomSettingViewModel.UiState) {
        // A null level is skipped, so the sink never receives an unset limit.
        value.textLimitLevel?.let { collector.emit(it) }
    }
}
