/*
 * Success callback for a picture upload: it logs, clears the path's task entry and emits a
 * PicUploaded event.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.viewModelScope

import com.tencent.mars.xlog.Log

import kotlinx.coroutines.launch

/**
 * Drops the finished picture upload task and reports the uploaded url as a single event.
 */
class PicTaskOnSuccess(
    private val viewModel: PersonalInfoEditViewModel,
    private val path: String) : (String) -> Unit {
    override fun invoke(url: String) {
        Log.d(viewModel.TAG, "uploadPic success")
        viewModel.tasks.remove(path)
        viewModel.viewModelScope.launch {
            // The event carries both the local path and the returned url, so a receiver can tell
            // which local picture the url belongs to; emit suspends, which is why it runs in a
            // coroutine.
            viewModel._singleEvent.emit(PersonalInfoEditViewModel.SingleEvent.PicUploaded(path, url))
        }
    }
}
