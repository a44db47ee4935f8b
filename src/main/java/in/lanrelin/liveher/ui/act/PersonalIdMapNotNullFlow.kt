/*
 * Wraps a UI-state flow so that each collection runs upstream through a fresh
 * PersonalIdMapNotNullCollector, giving a flow of non-null personal ids only.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalIdMapNotNullFlow(
    private val upstream: Flow<PersonalViewModel.UiState>
) : Flow<PersonalViewModel.PersonalId> {
    override suspend fun collect(collector: FlowCollector<PersonalViewModel.PersonalId>) {
        upstream.collect(PersonalIdMapNotNullCollector(collector))
    }
}
