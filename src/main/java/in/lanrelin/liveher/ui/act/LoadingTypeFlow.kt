/*
 * Maps UI states to their loading type; each collect starts a new upstream collection through
 * LoadingTypeMapCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.WalletViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingTypeFlow(
    private val upstream: Flow<WalletViewModel.UiState>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LoadingTypeMapCollector(collector))
    }
}
