/*
 * Wraps a UiState flow so collectors see only the first toast message of each state, via
 * ToastMsgCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.ToastMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//将UiState的首条msg转为toastMessage
class ToastMsgFlow(private val flow: Flow<PersonalViewModel.UiState>) :
    Flow<ToastMessage?> {
    override suspend fun collect(collector: FlowCollector<ToastMessage?>) {
        // A state with an empty message list yields null, which callers must handle.
        flow.collect(ToastMsgCollector(collector))
    }

}
