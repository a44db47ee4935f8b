/*
 * Takes a URL string and ignores it. Instead it removes the task stored under path and emits
 * PicUploadError for that path on the view model's scope.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UploadTaskCallback(private val viewModel: PersonalInfoEditViewModel, private val path: String) :
    (String) -> Unit {

    override fun invoke(_url: String) {
        viewModel.tasks.remove(path)
        viewModel.viewModelScope.launch {
            viewModel._singleEvent.emit(PersonalInfoEditViewModel.SingleEvent.PicUploadError(path))
        }
    }
}
