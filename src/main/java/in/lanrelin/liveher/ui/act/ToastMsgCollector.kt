/*
 * Reduces each UiState to the first entry of its toast message list, passing null downstream when
 * the list is empty.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import `in`.lanrelin.liveher.widget.ToastMessage

import kotlinx.coroutines.flow.FlowCollector

class ToastMsgCollector(private val collector: FlowCollector<ToastMessage?>) :
    FlowCollector<PersonalViewModel.UiState> {
    override suspend fun emit(value: PersonalViewModel.UiState) {
        collector.emit(value.toastMsgList.firstOrNull())
    }

}
