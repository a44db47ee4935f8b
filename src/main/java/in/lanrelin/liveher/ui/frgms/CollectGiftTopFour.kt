/*
 * Runs the gift list through the same pipeline: states go through GiftTopFourMapCollector,
 * repeated equal lists are dropped, and GiftListCollector redraws the fragment. It suspends until
 * cancelled, because StateFlow collection never ends.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.GiftItem
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

public suspend fun StateFlow<PersonalViewModel.UiState>.collectGiftTopFour(
    fragment: PersonalInfoFragment
) {
  // Each state is mapped to its top gifts; states without them are skipped
  flow<List<GiftItem>> { this@collectGiftTopFour.collect(GiftTopFourMapCollector(this)) }
      .distinctUntilChanged()
      .collect(GiftListCollector(fragment))
}
