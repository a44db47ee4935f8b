/*
 * Error callback for an avatar upload: it clears the path's task entry and reports the failure
 * through a one-shot event.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Drops the failed avatar upload task and reports the failure as a single event.
 */
class HeadTaskOnError(
    private val viewModel: PersonalInfoEditViewModel,
    private val path: String) : (String) -> Unit {
    /**
     * The error text in msg is not used; the event carries only the path.
     */
    override fun invoke(msg: String) {
        viewModel.tasks.remove(path)
        // emit suspends and invoke is not a suspend function, so the event is sent from a
        // coroutine in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel._singleEvent.emit(PersonalInfoEditViewModel.SingleEvent.HeadUploadError(path))
        }
    }
}
