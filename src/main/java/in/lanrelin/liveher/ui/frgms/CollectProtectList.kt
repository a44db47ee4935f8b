/*
 * Feeds the protect list of each view-model state to ProtectListSink through
 * ProtectListMapCollector, dropping lists equal to the previous one. Since a StateFlow never
 * completes, this call suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.PersonalInfoProtect
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

public suspend fun StateFlow<PersonalViewModel.UiState>.collectProtectList(
    fragment: PersonalInfoFragment
) {
  // Each state is mapped to its protect list; states without one are skipped
  flow<List<PersonalInfoProtect>> { this@collectProtectList.collect(ProtectListMapCollector(this)) }
      .distinctUntilChanged()
      .collect(ProtectListSink(fragment))
}
