/*
 * Wraps a UI-state flow so each collection yields only the in-room part of every state, through
 * one InRoomMapCollector per collector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InRoomMapFlow(
    private val upstream: Flow<PersonalViewModel.UiState>
) : Flow<PersonalViewModel.InRoom> {
    override suspend fun collect(collector: FlowCollector<PersonalViewModel.InRoom>) {
        upstream.collect(InRoomMapCollector(collector))
    }
}
