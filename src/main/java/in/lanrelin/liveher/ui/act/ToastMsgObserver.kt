/*
 * Drives toast display from view-model state by sending first-in-list messages to a
 * ToastMessageCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class ToastMsgObserver(
    private val flow: StateFlow<PersonalViewModel.UiState>,
    private val activity: PersonalInfoActivity
) {

    suspend fun observe() {
        // Nulls are removed before distinctUntilChanged, so an empty list in between does not
        // reset the comparison and an equal message is not shown twice.
        ToastMsgFlow(flow).filterNotNull().distinctUntilChanged()
            .collect(ToastMessageCollector(activity))
    }
}
