/*
 * Projects every UI state onto its in-room part and forwards it; unlike the personal-id path, no
 * state is dropped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.FlowCollector

class InRoomMapCollector(
    private val collector: FlowCollector<PersonalViewModel.InRoom>
) : FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        collector.emit(value.inRoom)
    }
}
