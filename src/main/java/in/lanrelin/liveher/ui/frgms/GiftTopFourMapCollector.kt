/*
 * Pulls giftTopFour out of each state and emits it downstream; a state whose info or giftTopFour
 * is null produces no emission.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.GiftItem
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.FlowCollector

public class GiftTopFourMapCollector(
  private val collector: FlowCollector<List<GiftItem>>,
) : FlowCollector<PersonalViewModel.UiState> {
  override suspend fun emit(state: PersonalViewModel.UiState) {
    state.info?.giftTopFour?.let { collector.emit(it) }
  }
}
