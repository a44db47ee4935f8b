/*
 * Drives a family's information page: loads the family in familyId, uploads a new cover and saves
 * it with the name and announcement, and leaves the family (dismissing it, taking a dismissal
 * back, or quitting it). Each part of the page has its own field in the UI state; toasts are
 * one-off events. setFamilyId must come before any request.
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import `in`.lanrelin.liveher.expansion.compressImage
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.stat.LoadingState
import `in`.lanrelin.liveher.utils.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.brarimex.android.network.retrofit.NetworkResult

class FamilyInformationViewModel : ViewModel() {
    private val service: FamilyInformationApi by lazy {
        RetrofitClient.getInstance().createApi(FamilyInformationApi::class.java)
    }

    private val _container: MutableContainer<FamilyInformationUiState, YsSingleEvent> by ysContainers(
        FamilyInformationUiState()
    )
    val container: Container<FamilyInformationUiState, YsSingleEvent> = _container

    private var familyId = 0
    /**
     * The details from the last successful getFamilyInfo; role() and familyStatus() read them and
     * give 0 while this is still null.
     */
    private var info: FamilyInformationApi.FamilyInformation? = null
    /**
     * The cover upload in progress; a new pick cancels it, and onCleared cancels it when the view
     * model goes.
     */
    private var uploadTask: OSSAsyncTask<PutObjectResult>? = null

    fun setFamilyId(id: Int) {
        familyId = id
    }

    /**
     * 0 until a load has succeeded; FamilyInformation gives role 1 as the leader.
     */
    fun role(): Int = info?.role ?: 0

    fun familyStatus(): Int = info?.familyStatus ?: 0

    /**
     * Earlier loads are not cancelled; each call runs its own request.
     */
    fun getFamilyInfo() {
        viewModelScope.launch {
            _container.updateState { copy(loadingState = LoadingState(status = 1)) }
            val result = service.getFamilyInfo(mapOf("familyRid" to familyId.toString()))
            // The blocking dialog is hidden whatever the result, before the answer is read.
            _container.updateState { copy(loadingState = LoadingState(status = 0)) }
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                info = data
                // Every shown field is replaced from the answer, while loading and applyResult
                // keep their values because only these fields are copied.
                _container.updateState {
                    copy(
                        headUrl = data.head,
                        name = data.name,
                        announce = data.announce,
                        memberInfo = MemberInfo(data.member, data.maxMember),
                        timeInfo = TimeInfo(
                            data.role, data.familyStatus, data.createTime, data.createDays, data.dismissFamilyH
                        ),
                        status = data.status
                    )
                }
            } else {
                // A failed load leaves the fields and info as they were and only sends a toast.
                toast(result)
            }
        }
    }

    /**
     * Compresses and uploads the picked image, then saves its address as the family's cover.
     */
    fun uploadHead(path: String) {
        viewModelScope.launch {
            _container.updateState { copy(loading = true) }
            // Compression runs on the IO dispatcher; first of its result is what gets uploaded,
            // and second goes into the storage key.
            val data = withContext(Dispatchers.IO) { path.compressImage(1024, 1024) }
            // Cancelled only once the compression is done and just before the new upload starts,
            // so only the latest pick can go on to be saved as the cover.
            uploadTask?.cancel()
            // On success the returned url is saved through update, which also clears loading; on
            // failure update never runs, so loading is cleared here.
            uploadTask = OssManager.getInstance().upload2(
                data = data.first,
                key = OssManager.getKey(OssManager.UploadType.ROOM_HEAD, data.second),
                success = { url ->
                    viewModelScope.launch { update("head", url) { copy(headUrl = url) } }
                },
                fail = { msg ->
                    _container.sendEvent(YsSingleEvent.ToastEvent(msg))
                    _container.updateState { copy(loading = false) }
                }
            )
        }
    }

    fun updateName(name: String) {
        // The page shows the new name only after update succeeds; a failed save keeps the old name
        // and sends a toast.
        viewModelScope.launch { update("name", name) { copy(name = name) } }
    }

    fun updateAnnounce(announce: String) {
        viewModelScope.launch { update("announce", announce) { copy(announce = announce) } }
    }

    /**
     * Saves one field; the page shows the new value only once the server took it.
     */
    private suspend fun update(
        key: String,
        value: String,
        apply: FamilyInformationUiState.() -> FamilyInformationUiState
    ) {
        // loading stays true for the whole request and is cleared before the result is looked at,
        // on success and failure alike.
        _container.updateState { copy(loading = true) }
        val result = service.updateFamily(mapOf("familyRid" to familyId.toString(), key to value))
        _container.updateState { copy(loading = false) }
        if (result is NetworkResult.Success) {
            // apply is a copy on the state such as copy(name = name), so only the edited field
            // changes.
            _container.updateState { apply() }
        } else {
            toast(result)
        }
    }

    /**
     * type 1 dismisses the family (leader) or leaves it (quit), type 2 takes a dismissal back.
     * Leaving ends with applyResult true; the other two reload the page.
     */
    fun cancelFamily(type: Int, quit: Boolean = false) {
        viewModelScope.launch {
            _container.updateState { copy(loadingState = LoadingState(status = 1)) }
            // type is sent as its decimal text and quit as "1" or "0"; for example, taking back a
            // dismissal sends type "2" and quit "0".
            val result = service.cancelFamily(
                mapOf(
                    "familyRid" to familyId.toString(),
                    "type" to type.toString(),
                    "quit" to (if (quit) "1" else "0")
                )
            )
            _container.updateState { copy(loadingState = LoadingState(status = 0)) }
            if (result is NetworkResult.Success) {
                if (quit) {
                    _container.updateState { copy(applyResult = true) }
                } else {
                    // Reloading brings in the new familyStatus and dismissFamilyH, so
                    // familyStatus() and timeInfo show the dismissal or its reversal.
                    getFamilyInfo()
                }
            } else {
                toast(result)
            }
        }
    }

    private fun toast(result: NetworkResult<*>) {
        // A server error gives its error body and an exception its message; any other result sends
        // a toast with empty text.
        val msg = when (result) {
            is NetworkResult.Failure.ServerError -> result.errorBodyString()
            is NetworkResult.Failure.Exception -> result.exceptionMessage()
            else -> ""
        }
        _container.sendEvent(YsSingleEvent.ToastEvent(msg))
    }

    override fun onCleared() {
        super.onCleared()
        // A cover upload still running is cancelled along with the view model.
        uploadTask?.cancel()
    }

    /**
     * The current and largest member counts, for example MemberInfo(12, 50) for 12 members of 50.
     */
    data class MemberInfo(val member: Int, val maxMember: Int)

    /**
     * Holds the role, the dismissal state and the times from the answer in one state field, which
     * changes only when getFamilyInfo succeeds.
     */
    data class TimeInfo(
        val role: Int,
        val familyStatus: Int,
        val createTime: Long,
        val createDays: Int,
        val dismissFamilyH: Int
    )

    /**
     * loadingState drives the blocking dialog (1 show, 0 hide); loading the inline progress of an
     * edit.
     */
    data class FamilyInformationUiState(
        val loadingState: LoadingState? = null,
        val loading: Boolean? = null,
        val headUrl: String? = null,
        val name: String = "",
        val announce: String = "",
        val memberInfo: MemberInfo? = null,
        val timeInfo: TimeInfo? = null,
        val status: Int? = null,
        val applyResult: Boolean? = null
    ) : UiState
}
