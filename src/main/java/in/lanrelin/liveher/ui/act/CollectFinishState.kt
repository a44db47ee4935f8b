/*
 * Finishes the activity when the finish flag taken from the UI state becomes true.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectFinishState(flow: StateFlow<PersonalViewModel.UiState>, activity: PersonalInfoActivity) {
    // Equal flags in a row are dropped, so finish is called only when the flag changes to true.
    screenFinishFlow(flow).distinctUntilChanged().collect{
        if(it){
            activity.finish()
        }
    }
}
