/*
 * Maps a UI state flow to its share items; each collect starts a new collection of the source and
 * emits one item per state.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareFlow(
    private val source: Flow<PersonalViewModel.UiState>
) : Flow<ShareBean> {
    override suspend fun collect(collector: FlowCollector<ShareBean>) {
        source.collect(ShareMapCollector(collector))
    }
}
