/*
 * Unwraps the protect list from each state and hands it to the wrapped collector, so only lists
 * reach the downstream chain.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.PersonalInfoProtect
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.FlowCollector

public class ProtectListMapCollector(
  private val collector: FlowCollector<List<PersonalInfoProtect>>,
) : FlowCollector<PersonalViewModel.UiState> {
  override suspend fun emit(state: PersonalViewModel.UiState) {
    // A null info or list emits nothing.
    state.info?.protectList?.let { collector.emit(it) }
  }
}
