/*
 * Checks a flash photo with the server before it is shown. The server counts the view and answers
 * whether the photo may still be opened; the result goes out once through checkResultFlow.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.MessageApi
import `in`.lanrelin.liveher.network.RetrofitClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class FlashPhotoViewModel : ViewModel() {

    private val mMessageApi: MessageApi by lazy { RetrofitClient.instance.createApi(MessageApi::class.java) }

    sealed class CheckResult {
        object Success : CheckResult()
        data class Failure(val errorMsg: String) : CheckResult()
    }

    private val _checkResultFlow = MutableSharedFlow<CheckResult>(extraBufferCapacity = 1)
    val checkResultFlow: SharedFlow<CheckResult> = _checkResultFlow

    /**
     * Asks whether the flash photo of message msgId may be viewed.
     */
    fun checkFlashPhoto(msgId: String) {
        viewModelScope.launch {
            val result = when (val either = mMessageApi.flashPhotoCheck(mapOf("msgId" to msgId))) {
                is NetworkResult.Success -> CheckResult.Success
                is NetworkResult.Failure.ServerError -> CheckResult.Failure(either.errorBodyString())
                is NetworkResult.Failure.Exception -> CheckResult.Failure(either.exceptionMessage())
                else -> null
            }
            result?.let { _checkResultFlow.emit(it) }
        }
    }
}
