/*
 * The loading status of each personal-page state of upstream.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.LoadingStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream state to its loadingStatus with no filtering or distinctUntilChanged, so
 * every state, including repeats, produces one emission.
 */
class LoadingStatusFlow(private val upstream: Flow<PersonalViewModel.UiState>) : Flow<LoadingStatus> {
    override suspend fun collect(collector: FlowCollector<LoadingStatus>) {
        upstream.collect { collector.emit(it.loadingStatus) }
    }
}
