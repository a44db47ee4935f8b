/*
 * Drives a profile-editing screen by turning user edits, media uploads and reward claims into one
 * stream of one-shot UI events. Each field update sends a single-key map to the same
 * updateUserInfo endpoint and reports the outcome as its own SingleEvent subtype, wrapped in
 * ShowLoading and HideLoading. Uploads first run compressPair on the IO dispatcher and then hand
 * the file to OssManager; the returned task is kept in a map keyed by local path so that it can be
 * replaced or cancelled. Upload callbacks arrive as plain functions, so each one emits through a
 * fresh coroutine on viewModelScope. All upload tasks still held are cancelled when the ViewModel
 * is cleared.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import `in`.lanrelin.liveher.api.PersonalInfoApi
import `in`.lanrelin.liveher.model.DeviceReward
import `in`.lanrelin.liveher.model.PersonalInfoBean
import `in`.lanrelin.liveher.model.PersonalInfoTask
import `in`.lanrelin.liveher.model.PersonalInfoUpdateBean
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import live.brarimex.android.network.retrofit.NetworkResult
import org.json.JSONArray

class PersonalInfoEditViewModel : ViewModel() {
    internal val TAG = PersonalInfoEditViewModel::class.java.name
    /**
     * Built on first use, so Retrofit is not set up until the first network call; `by lazy`
     * without arguments is synchronized, so only one instance is ever made.
     */
    private val api by lazy { RetrofitUtils.initRetrofit().create<PersonalInfoApi>(PersonalInfoApi::class.java) }
    /**
     * Keyed by the caller's original path, not by the compressed file's path. Entries are added on
     * every upload and are removed only by cancelUploadTask or onCleared, so a finished task stays
     * in the map until one of those runs.
     */
    internal val tasks = mutableMapOf<String, OSSAsyncTask<PutObjectResult>>()

    /**
     * Has no replay and no buffer, so emit suspends until every current collector has taken the
     * event; when nothing collects, the event is dropped rather than kept for a later subscriber.
     */
    internal val _singleEvent = MutableSharedFlow<SingleEvent>()
    val singleEvent = _singleEvent.asSharedFlow()

    /**
     * Every update event carries the response wrapper's data, code and msg unchanged; nothing in
     * this class checks code, so a collector must decide whether a response with a code means
     * success.
     */
    sealed class SingleEvent {
        data class UserInfoLoaded(val data: PersonalInfoBean) : SingleEvent()
        data class ShowError(val msg: String) : SingleEvent()

        data class DescUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class CountryUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class NameUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class GenderUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class BirthdayUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class PicUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class VideoSwitchUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class HeadUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        data class VideoUpdated(val data: PersonalInfoUpdateBean, val code: Int, val msg: String) :
            SingleEvent()

        // Callers pass 1 only for the head update and head upload; every other call passes 0.
        data class ShowLoading(val type: Int) : SingleEvent()
        object HideLoading : SingleEvent()
        data class HeadUploadError(val path: String) : SingleEvent()
        data class PicUploaded(val path: String, val url: String) : SingleEvent()
        data class PicUploadError(val path: String) : SingleEvent()
        // rewardTaskKey is the key sent with the request, echoed back so the collector can match
        // the response to the task it claimed.
        data class RewardClaimed(val rewardList: List<DeviceReward>, val rewardTaskKey: String, val personalInfoStatus: Int, var personalInfoTaskList: List<PersonalInfoTask>) : SingleEvent()
        data class RewardClaimError(val msg: String) : SingleEvent()
    }

    /**
     * Three safe casts on the result act as a when: at most one branch emits, and a result of any
     * other NetworkResult subtype emits nothing between ShowLoading and HideLoading.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val result = api.getUserInfo()
            (result as? NetworkResult.Success)?.let {
                _singleEvent.emit(
                    SingleEvent.UserInfoLoaded(
                        it.requireBody().data!!
                    )
                )
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(it.errorBodyString()))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(it.exceptionMessage()))
            }
            // Runs after whichever branch matched, so every path that reaches this line pairs the
            // earlier ShowLoading with a HideLoading.
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * Follows the same loading, three-branch, HideLoading sequence as getUserInfo, but sends only
     * "desc", so the request names this one field alone.
     */
    fun updateDesc(desc: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val param = mapOf("desc" to desc)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                // code and msg are forwarded as given; data must be non-null or the coroutine
                // throws before any event or HideLoading is emitted.
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.DescUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                // Server errors and exceptions both end in ShowError, so a collector cannot tell
                // them apart from the event alone.
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateCountry(country: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val param = mapOf("country" to country)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.CountryUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateName(name: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val param = mapOf("name" to name)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.NameUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateGender(gender: Int) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            // The server takes every value as a string, so the Int is formatted as text, for
            // example gender 2 becomes "2".
            val param = mapOf("gender" to "$gender")
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.GenderUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateBirthday(birthday: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val param = mapOf("birthday" to birthday)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.BirthdayUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    /**
     * Sends the whole list as one field, so it replaces the stored list rather than adding to it.
     */
    fun updatePic(banner: List<String>) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            // Encodes the list as JSON text, for example ["a.jpg", "b.jpg"] becomes the string
            // ["a.jpg","b.jpg"]; an empty list sends "[]".
            val array = JSONArray()
            banner.forEach {
                array.put(it)
            }
            val param = mapOf("banner" to array.toString())
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.PicUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateVideoSwitch(type: Boolean) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            // Maps the Boolean to a digit string: true sends "1" and false sends "0".
            val param = mapOf("showVideoSwitch" to "${if (type) 1 else 0}")
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.VideoSwitchUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateHead(head: String) {
        viewModelScope.launch {
            // Uses loading type 1, the same type uploadHead uses, while every other update uses 0.
            _singleEvent.emit(SingleEvent.ShowLoading(1))
            val param = mapOf("head" to head)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.HeadUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    fun updateVideo(videoUrl: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val param = mapOf("videoUrl" to videoUrl)
            val result = api.updateUserInfo(param)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    _singleEvent.emit(
                        SingleEvent.VideoUpdated(
                            beanWrapper.data!!,
                            beanWrapper.code,
                            beanWrapper.msg
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.errorBodyString()
                ))
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(SingleEvent.ShowError(
                    it.exceptionMessage()
                ))
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }

    companion object

    /**
     * Emits no loading events; the caller learns the outcome only through PicUploaded or
     * PicUploadError for this path.
     */
    fun uploadPic(path: String) {
        viewModelScope.launch {
            // Compression runs on the IO dispatcher; after withContext returns, the rest of the
            // block resumes on viewModelScope's main dispatcher, so the tasks map is only changed
            // from that thread.
            val pair = withContext(Dispatchers.IO) {
                PicCompressPair(path)()
            }
            // first is the file that is uploaded and second is passed to getKey to build the
            // object key; both come from compressPair. The object key uses the USER_HEAD upload
            // type here, as uploadHead does.
            val task = OssManager.instance.upload2(
                path = pair.first,
                objectKey = OssManager.getKey(OssManager.UploadType.USER_HEAD, pair.second),
                success = picUploadSuccess(path),
                failure = picUploadFailure(path)
            )
            // Runs after the new upload has already been started, so an earlier task for the same
            // path is cancelled and then replaced; the new task is never the one cancelled.
            tasks[path]?.cancel()
            tasks[path] = task
        }
    }

    /**
     * The callback takes no suspend lambda, so it launches a coroutine to emit; once the ViewModel
     * is cleared the scope is cancelled and the launch emits nothing.
     */
    private fun picUploadSuccess(path: String): (Pair<PutObjectRequest, PutObjectResult>, String) -> Unit =
        { (_, _), url -> viewModelScope.launch { _singleEvent.emit(SingleEvent.PicUploaded(path, url)) } }

    private fun picUploadFailure(path: String): (Pair<PutObjectRequest, ClientException?>, ServiceException?) -> Unit =
        { (_, _), _ -> viewModelScope.launch { _singleEvent.emit(SingleEvent.PicUploadError(path)) } }

    /**
     * Emits ShowLoading(0) before compressing, and neither video callback emits HideLoading, so
     * only the upload events that follow mark the end of this upload.
     */
    fun uploadVideo(path: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val pair = withContext(Dispatchers.IO) {
                VideoCompressPair(path)()
            }
            val task = OssManager.instance.upload2(
                path = pair.first,
                objectKey = OssManager.getKey(OssManager.UploadType.USER_VIDEO, pair.second),
                success = videoUploadSuccess(path),
                failure = videoUploadFailure(path)
            )
            tasks[path]?.cancel()
            tasks[path] = task
        }
    }

    /**
     * Reports a finished video with the same PicUploaded event used by picture and head uploads,
     * so a collector tells them apart only by the path it gets back; VideoTaskOnSuccess then saves
     * the url as the profile's video.
     */
    private fun videoUploadSuccess(path: String): (Pair<PutObjectRequest, PutObjectResult>, String) -> Unit =
        { (_, _), url -> viewModelScope.launch { _singleEvent.emit(SingleEvent.PicUploaded(path, url)) }; VideoTaskOnSuccess(this, path)(url) }

    /**
     * Failure likewise uses PicUploadError, and both exception arguments are ignored.
     */
    private fun videoUploadFailure(path: String): (Pair<PutObjectRequest, ClientException?>, ServiceException?) -> Unit =
        { (_, _), _ -> viewModelScope.launch { _singleEvent.emit(SingleEvent.PicUploadError(path)) } }

    fun uploadHead(path: String) {
        viewModelScope.launch {
            // Uses loading type 1, matching updateHead.
            _singleEvent.emit(SingleEvent.ShowLoading(1))
            val pair = withContext(Dispatchers.IO) {
                HeadCompressPair(path)()
            }
            val task = OssManager.instance.upload2(
                path = pair.first,
                objectKey = OssManager.getKey(OssManager.UploadType.USER_HEAD, pair.second),
                success = headUploadSuccess(path),
                failure = headUploadFailure(path)
            )
            tasks[path]?.cancel()
            tasks[path] = task
        }
    }

    private fun headUploadSuccess(path: String): (Pair<PutObjectRequest, PutObjectResult>, String) -> Unit =
        { (_, _), url -> viewModelScope.launch { _singleEvent.emit(SingleEvent.PicUploaded(path, url)) }; updateHead(url) }

    /**
     * Unlike its success callback, which shares PicUploaded, failure emits the head-specific
     * HeadUploadError.
     */
    private fun headUploadFailure(path: String): (Pair<PutObjectRequest, ClientException?>, ServiceException?) -> Unit =
        { (_, _), _ -> viewModelScope.launch { _singleEvent.emit(SingleEvent.HeadUploadError(path)) } }

    /**
     * OSSAsyncTask.cancel returns nothing, so let receives Unit, which is never null, and the
     * entry is removed whenever one existed; an unknown path does nothing.
     */
    fun cancelUploadTask(path: String) {
        tasks[path]?.cancel()?.let { tasks.remove(path) }
    }

    /**
     * Cancels every task still in the map, finished or not, then empties it.
     */
    override fun onCleared() {
        super.onCleared()
        // Pending upload callbacks may still fire after this, but viewModelScope is cancelled by
        // now, so their launches emit nothing.
        tasks.forEach { it.value.cancel() }
        tasks.clear()
    }

    /**
     * Uses the same loading and three-branch sequence as the field updates, but sends failures as
     * RewardClaimError instead of ShowError, so reward errors can be handled apart from the
     * others.
     */
    fun claimReward(rewardTaskKey: String) {
        viewModelScope.launch {
            _singleEvent.emit(SingleEvent.ShowLoading(0))
            val map = mapOf("rewardTaskKey" to rewardTaskKey)
            // Only the task key is sent; the response holds the rewards granted together with the
            // refreshed status and task list.
            val result = api.claimPersonalInfoReward(map)
            (result as? NetworkResult.Success)?.let {
                it.requireBody().let { beanWrapper ->
                    val data = beanWrapper.data!!
                    _singleEvent.emit(
                        SingleEvent.RewardClaimed(
                            data.rewardList,
                            rewardTaskKey,
                            data.personalInfoStatus,
                            data.personalInfoTaskList
                        )
                    )
                }
            }
            (result as? NetworkResult.Failure.ServerError)?.let {
                _singleEvent.emit(
                    SingleEvent.RewardClaimError(
                        it.errorBodyString()
                    )
                )
            }
            (result as? NetworkResult.Failure.Exception)?.let {
                _singleEvent.emit(
                    SingleEvent.RewardClaimError(
                        it.exceptionMessage()
                    )
                )
            }
            _singleEvent.emit(SingleEvent.HideLoading)
        }
    }
}
