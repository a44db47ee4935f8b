/*
 * Passes each UI state's share field to the wrapped collector, so ShareFlow can turn a state
 * stream into share items.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShareMapCollector(
    private val collector: FlowCollector<ShareBean>
) : FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        value.share?.let { collector.emit(it) }
    }
}
