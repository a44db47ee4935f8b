/*
 * Forwards the lists from giftBannerFlow to BannerCollector, skipping any list equal to the
 * previous one so the banner image is not reloaded needlessly.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

public suspend fun StateFlow<PersonalViewModel.UiState>.collectGiftBanner(
    fragment: PersonalInfoFragment
) {
  giftBannerFlow()
      .distinctUntilChanged()
      .collect(BannerCollector(fragment))
}
