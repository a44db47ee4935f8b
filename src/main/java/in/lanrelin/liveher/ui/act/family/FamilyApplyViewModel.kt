/*
 * Drives a family-application screen: it fetches details for the family in familyId and submits a
 * join request for it. Results are published as immutable FamilyApplyUiState through a container,
 * alongside one-off toast events. Both network methods run in viewModelScope and share requestJob,
 * so starting either cancels any request still in flight. familyId must be set before either call,
 * since it is read when each request map is built. A successful application is also posted on the
 * default EventBus as a FamilyApplyEvent.
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.event.FamilyApplyEvent
import `in`.lanrelin.liveher.event.TipDialogEvent
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.stat.LoadingState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import live.brarimex.android.network.retrofit.NetworkResult

import org.greenrobot.eventbus.EventBus

class FamilyApplyViewModel : ViewModel() {
    val service: FamilyApplyApi by lazy {
        RetrofitClient.getInstance().createApi(FamilyApplyApi::class.java)
    }
    /**
     * The public container below is this same object under its read-only type, so only this class
     * updates state or sends events.
     */
    private val _container: MutableContainer<FamilyApplyUiState, YsSingleEvent> by ysContainers(
        FamilyApplyUiState()
    )
    val container: Container<FamilyApplyUiState, YsSingleEvent> = _container
    /**
     * Left at 0, it is sent to the server as "0".
     */
    var familyId: Int = 0
    /**
     * Each launch cancels the previous job first, so starting a fetch during an apply aborts the
     * apply, and the reverse.
     */
    var requestJob: Job? = null
    /**
     * Overwrites the applied flag directly with no request; for example, changeBtn(1) makes
     * isApply() return true.
     */
    fun changeBtn(apply: Int) {
        _container.updateState { copy(apply = apply) }
    }

    fun isApply(): Boolean = _container.uiStateFlow.value.apply == 1

    fun getFamilyInfo() {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // Status 1 marks the fetch as running. Success resets it to 0 and either failure sets
            // 2, leaving any earlier familyInfo in place.
            _container.updateState { copy(loading = LoadingState(status = 1)) }
            when (val result =
                service.getFamilyDetails(mapOf("familyRid" to familyId.toString()))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    // Copies response fields into FamilyInfo under new names: head becomes
                    // headImg, announce becomes familyPolicy and devote becomes familyHonor.
                    _container.updateState {
                        copy(
                            loading = LoadingState(status = 0),
                            familyInfo = FamilyApplyApi.FamilyInfo(
                                rid = data.info.rid,
                                headImg = data.info.head,
                                familyName = data.info.name,
                                familyPolicy = data.info.announce,
                                maxMember = data.members.maxMember,
                                curMember = data.members.curMember,
                                familyHonor = data.info.devote
                            )
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                    _container.updateState { copy(loading = LoadingState(status = 2)) }
                }

                is NetworkResult.Failure.Exception -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                    _container.updateState { copy(loading = LoadingState(status = 2)) }
                }

                // Abandon (the request was dropped) leaves the state as it is.
                else -> {}
            }
        }
    }

    fun applyFamily(msg: String) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // Status 3 marks the apply as running. Every outcome returns it to 0, so unlike the
            // fetch a failure never ends in 2.
            _container.updateState { copy(loading = LoadingState(status = 3)) }
            when (val result =
                service.applyFamily(
                    mapOf(
                        "familyRid" to familyId.toString(),
                        "content" to msg
                    )
                )) {
                is NetworkResult.Success -> {
                    // Posted before the state below sets apply to 1.
                    EventBus.getDefault().post(FamilyApplyEvent(familyId))
                    _container.updateState { copy(loading = LoadingState(status = 0), apply = 1) }
                }

                is NetworkResult.Failure.ServerError -> {
                    // Code 1202 sends the error text as a TipDialogEvent over EventBus; any other
                    // code becomes a toast through the container.
                    when (result.code()) {
                        1202 -> {
                            EventBus.getDefault().post(TipDialogEvent(result.errorBodyString()))
                        }

                        else -> {
                            _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                        }
                    }
                    _container.updateState { copy(loading = LoadingState(status = 0)) }
                }

                is NetworkResult.Failure.Exception -> {
                    // Exception results get the same 1202 routing, with the exception message as
                    // the text.
                    when (result.code()) {
                        1202 -> {
                            EventBus.getDefault().post(TipDialogEvent(result.exceptionMessage()))
                        }

                        else -> {
                            _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                        }
                    }
                    _container.updateState { copy(loading = LoadingState(status = 0)) }
                }

                // Abandon (the request was dropped) leaves the state as it is.
                else -> {}
            }
        }
    }

    /**
     * apply stays 0 until an application succeeds or changeBtn changes it; isApply counts only 1
     * as applied.
     */
    data class FamilyApplyUiState(
        val loading: LoadingState = LoadingState(),
        val familyInfo: FamilyApplyApi.FamilyInfo? = null,
        val apply: Int = 0, // 0=未申请 1=已申请
        val finish: Int = 0
    ) : UiState
}
