/*
 * Presents a UiState flow as a flow of DecorationVo by wrapping each downstream collector in a
 * DecorationVoCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.DecorationVo
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 装修
 */
class DecorationVoFlow(private val flow: Flow<PersonalViewModel.UiState>) :
    Flow<DecorationVo> {
    override suspend fun collect(collector: FlowCollector<DecorationVo>) {
        // Each upstream state is mapped as it arrives, with nothing buffered, and null decorations
        // never reach the collector.
        flow.collect(DecorationVoCollector(collector))
    }

}
