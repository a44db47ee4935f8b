/*
 * Pulls the flag list out of each home UI state, skips states where it is null or unchanged, and
 * refills the fragment's country adapter.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectFlagList(
    homeViewModel: StateFlow<DiscoverHomeViewModel.UserBlockUiState>,
    fragment: DiscoverCountryFragment
) {
    homeViewModel
        .mapNotNull { it.flagList }
        .distinctUntilChanged()
        .collect(CountryListCollector(fragment))
}
