/*
 * The float-screen animation source of each personal-page state; states without one are skipped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun screenSourceVapFlow(upstream: Flow<PersonalViewModel.UiState>): Flow<String> =
    object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(ScreenSourceVapCollector(collector))
        }
    }
