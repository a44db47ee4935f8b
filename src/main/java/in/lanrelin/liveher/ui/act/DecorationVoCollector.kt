/*
 * Adapts a DecorationVo collector so it can receive whole PersonalViewModel UiState values,
 * passing on only the decoration part.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.model.response.DecorationVo
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.FlowCollector

class DecorationVoCollector(private val collector: FlowCollector<DecorationVo>) :
    FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        // States whose decorationVO is null are skipped and send nothing downstream.
        value.decorationVO?.let { collector.emit(it) }
    }

}
