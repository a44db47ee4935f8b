/*
 * Unwraps each UI state into its personal id and passes it downstream, silently dropping any state
 * whose id is null.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.FlowCollector

class PersonalIdMapNotNullCollector(
    private val collector: FlowCollector<PersonalViewModel.PersonalId>
) : FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        value.personalId?.let { collector.emit(it) }
    }
}
