/*
 * Takes whole UI states and forwards only their isFollowed flag downstream. It does no
 * deduplication, so every state emission reaches the downstream collector even when the flag is
 * unchanged.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.FlowCollector

class FollowedStateCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        downstream.emit(value.isFollowed)
    }
}
