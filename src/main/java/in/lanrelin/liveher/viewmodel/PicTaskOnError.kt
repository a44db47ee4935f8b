/*
 * Error callback for a picture upload that clears the path's task entry and emits a PicUploadError
 * event.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Drops the failed picture upload task and reports the failure as a single event.
 */
class PicTaskOnError(
    private val viewModel: PersonalInfoEditViewModel,
    private val path: String) : (String) -> Unit {
    /**
     * msg is ignored; the event holds only the failed path.
     */
    override fun invoke(msg: String) {
        viewModel.tasks.remove(path)
        // Launched in viewModelScope because emit suspends and invoke does not.
        viewModel.viewModelScope.launch {
            viewModel._singleEvent.emit(PersonalInfoEditViewModel.SingleEvent.PicUploadError(path))
        }
    }
}
