/*
 * Shows each ToastMessage as a short toast, then reports that message to the view model as shown.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.widget.ToastMessage

import kotlinx.coroutines.flow.FlowCollector

class ToastMessageCollector(private val activity: PersonalInfoActivity) :
    FlowCollector<ToastMessage> {
    override suspend fun emit(value: ToastMessage) {
        toastShort(value.content)
        // The view model is told only after the toast has been shown.
        activity.viewModel.messageShown(value)
    }
}
