/*
 * Passes each state's non-null animation source to the wrapped collector; states whose source is
 * null emit nothing.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScreenSourceVapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        value.screenSourceVap?.let { collector.emit(it) }
    }

}
