/*
 * Shows a purchase-VIP dialog for each new non-null message in the UI state, first telling the
 * view model that the dialog was shown.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.dialog.DialogFactory

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectPurchaseVipDialog(
    stateFlow: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
) {
    // Nulls are removed before the distinct check, so states carrying message A, then null, then A
    // again open the dialog once.
    stateFlow.mapNotNull { it.showPurchaseVIPDialogMsg }
        .distinctUntilChanged()
        .collect { msg ->
            activity.viewModel.purchaseVIPDialogShown()
            DialogFactory.createPurchaseVIPDialog(activity, msg)
        }
}
