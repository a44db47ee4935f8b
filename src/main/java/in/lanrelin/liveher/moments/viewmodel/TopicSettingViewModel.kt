/*
 * Holds the screen state for editing a moment topic and sends header image and announcement
 * changes to the server. The caller binds the topic first, because every request reads topicRid
 * from the current state. A new header image is compressed, uploaded to OSS, and the upload result
 * is then sent to the topic update API. Each outcome lands in one UiState flow, and failures show
 * up as a toast message.
 */
package `in`.lanrelin.liveher.moments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult

import `in`.lanrelin.liveher.expansion.compressImage
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.api.TopicOperationApi
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.stat.ToastState
import `in`.lanrelin.liveher.utils.OssManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import live.brarimex.android.network.retrofit.NetworkResult

class TopicSettingViewModel: ViewModel() {

    class Loading

    /**
     * One immutable snapshot of the screen. Each change goes through update and copy, so the other
     * fields are kept.
     */
    data class UiState(
        val topicItem: TopicItem? = null,
        val uploading: Boolean = false,
        val chatLock: Boolean? = null,
        val picLock: Boolean? = null,
        val pkLock: Boolean? = null,
        val tagName: String? = null,
        val announ: String? = null,
        val loading: Loading? = null,
        val mToast: ToastState? = null,
    )

    private val _topicFlow = MutableStateFlow<UiState>(UiState())
    val mTopicFlow = _topicFlow

    private val mApi = RetrofitClient.instance.createApi(TopicOperationApi::class.java)
    /**
     * Holds the one in-flight OSS upload, so a newer upload or onCleared can cancel it.
     */
    private var mUploadTask: OSSAsyncTask<PutObjectResult>? = null

    fun bindTopicItem(topicItem: TopicItem?) {
        mTopicFlow.update {
            it.copy(
                topicItem = topicItem,
            )
        }
    }

    /**
     * uploading stays true across both the OSS upload and the API call that follows. Only
     * updateHead or the upload failure callback reset it.
     */
    fun uploadHead(head: String) {
        viewModelScope.launch {
            mTopicFlow.update {
                it.copy(uploading = true)
            }
            // Compress off the main thread; yields the image bytes and the file name
            val img = withContext(Dispatchers.IO) {
                head.compressImage(1024, 1024)
            }
            // Cancels any earlier upload before starting this one, so only the latest pick goes on
            // to the API.
            mUploadTask?.cancel()
            // On success, the uploaded head value goes straight into updateHead, which is the
            // second step.
            mUploadTask = OssManager.instance.upload2(
                bytes = img.first,
                objectKey = OssManager.getKey(OssManager.UploadType.MOMENT_TOPIC_HEAD, fileName = img.second),
                onSuccess = {
                    updateHead(it)
                },
                onFailure = { msg ->
                    mTopicFlow.update {
                        it.copy(uploading = false, mToast = ToastState(msg))
                    }
                }
            )
        }
    }

    private fun updateHead(head: String) {
        viewModelScope.launch {
            // Sends only the head and topicRid fields. On success, the reply's data replaces
            // topicItem.
            val result = mApi.updateMomentTopic(mapOf("head" to head, "topicRid" to _topicFlow.value.topicItem?.topicRid.toString()))
            if (result is NetworkResult.Success) {
                mTopicFlow.update { it.copy(topicItem = result.requireBody().data, uploading = false) }
            }
            if (result is NetworkResult.Failure.ServerError) {
                mTopicFlow.update {
                    it.copy(uploading = false, mToast = ToastState(result.errorBodyString()))
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                mTopicFlow.update {
                    it.copy(uploading = false, mToast = ToastState(result.exceptionMessage()))
                }
            }
        }
    }

    /** field "name" sends the topic's new name the same way. */
    fun updateAnnounce(ann: String, field: String = "announce") {
        viewModelScope.launch {
            // Same request as updateHead but with the announce field. It leaves uploading alone,
            // since no upload comes before it.
            val result = mApi.updateMomentTopic(mapOf(field to ann, "topicRid" to _topicFlow.value.topicItem?.topicRid.toString()))
            if (result is NetworkResult.Success) {
                mTopicFlow.update {
                    it.copy(topicItem = result.requireBody().data)
                }
            }
            if (result is NetworkResult.Failure.ServerError) {
                mTopicFlow.update {
                    it.copy(mToast = ToastState(result.errorBodyString()))
                }
            }
            if (result is NetworkResult.Failure.Exception) {
                mTopicFlow.update {
                    it.copy(mToast = ToastState(result.exceptionMessage()))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the pending upload together with the ViewModel.
        mUploadTask?.cancel()
        mUploadTask = null
    }

}
