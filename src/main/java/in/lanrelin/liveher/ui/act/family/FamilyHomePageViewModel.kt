/*
 * Drives a family's home page: the details of the family in familyId (card, top contributors, the
 * viewer's status) and the pages of rooms its members are live in. Details and their loading state
 * are published through a container with one-off toast events; the member rooms have their own
 * flow. setFamilyId must come before either load.
 */
package `in`.lanrelin.liveher.ui.act.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.ShareBean
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import `in`.lanrelin.liveher.stat.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class FamilyHomePageViewModel : ViewModel() {
    private val service: FamilyHomePageApi by lazy {
        RetrofitClient.getInstance().createApi(FamilyHomePageApi::class.java)
    }

    private val _container: MutableContainer<FamilyHomeUiState, YsSingleEvent> by ysContainers(
        FamilyHomeUiState()
    )
    val container: Container<FamilyHomeUiState, YsSingleEvent> = _container

    private val _memberRoomFlow = MutableStateFlow(MemberRoomState())
    val mFamilyMemberRoomListFlow: StateFlow<MemberRoomState> = _memberRoomFlow

    private var familyId: Int = 0
    private var detailsJob: Job? = null
    private var roomJob: Job? = null
    /**
     * The page to ask for next; "1" is the first page and an empty value means no more pages.
     */
    private var nextPage: String = "1"

    fun setFamilyId(id: Int) {
        familyId = id
    }

    /**
     * The viewer's tie to families as the details last reported it or an application changed it.
     */
    fun memberStatus(): Int = _container.uiStateFlow.value.memberStatus

    fun memberStatus(status: Int) {
        _container.updateState { copy(memberStatus = status) }
    }

    fun getShareData(): ShareBean? = _container.uiStateFlow.value.details?.share

    /**
     * With showLoading the page shows its loading hint (first load, retry); a pull-to-refresh
     * leaves the page as it is until the answer.
     */
    fun getFamilyDetails(showLoading: Boolean = false) {
        detailsJob?.cancel()
        detailsJob = viewModelScope.launch {
            if (showLoading) {
                _container.updateState { copy(loadingState = LoadingState(status = 1)) }
            }
            when (val result = service.getFamilyDetails(mapOf("familyRid" to familyId.toString()))) {
                is NetworkResult.Success -> {
                    val data = result.requireBody().data
                    _container.updateState {
                        copy(
                            loadingState = LoadingState(status = 0),
                            details = data,
                            memberStatus = data.memberStatus
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.errorBodyString()))
                    failDetails()
                }

                is NetworkResult.Failure.Exception -> {
                    _container.sendEvent(YsSingleEvent.ToastEvent(result.exceptionMessage()))
                    failDetails()
                }

                // Abandoned (the user was put out of the room): nothing to show.
                else -> failDetails()
            }
        }
    }

    /**
     * A failure with no details yet shows the error hint; with details on screen they stay.
     */
    private fun failDetails() {
        _container.updateState {
            copy(loadingState = LoadingState(status = if (details == null) 2 else 0))
        }
    }

    /**
     * loadMore asks for the next page and appends it; otherwise the first page replaces the list.
     */
    fun loadMemberRoom(loadMore: Boolean = false) {
        if (loadMore && nextPage.isEmpty()) {
            _memberRoomFlow.update { it.copy(loadType = 2, hasMore = false, version = it.version + 1) }
            return
        }
        roomJob?.cancel()
        roomJob = viewModelScope.launch {
            val page = if (loadMore) nextPage else "1"
            val result = service.memberRoomList(
                mapOf("familyRid" to familyId.toString(), "page" to page)
            )
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                nextPage = data.nextUrl
                _memberRoomFlow.update {
                    it.copy(
                        list = if (loadMore) it.list + data.list else data.list,
                        loadType = if (loadMore) 2 else 1,
                        hasMore = data.nextUrl.isNotEmpty(),
                        version = it.version + 1
                    )
                }
            } else {
                val msg = when (result) {
                    is NetworkResult.Failure.ServerError -> result.errorBodyString()
                    is NetworkResult.Failure.Exception -> result.exceptionMessage()
                    else -> ""
                }
                _container.sendEvent(YsSingleEvent.ToastEvent(msg))
                _memberRoomFlow.update {
                    it.copy(loadType = if (loadMore) 2 else 1, version = it.version + 1)
                }
            }
        }
    }

    /**
     * loadingState: 0 done, 1 loading, 2 error. memberStatus as in FamilyHomePageApi.FamilyDetails.
     */
    data class FamilyHomeUiState(
        val loadingState: LoadingState? = null,
        val details: FamilyHomePageApi.FamilyDetails? = null,
        val memberStatus: Int = 0
    ) : UiState

    /**
     * The member rooms shown so far. loadType tells which request finished last (1 first page,
     * 2 next page), and version changes with each answer so an unchanged list still ends the
     * refresh.
     */
    data class MemberRoomState(
        val list: List<LiveBean> = emptyList(),
        val loadType: Int = 0,
        val hasMore: Boolean = true,
        val version: Int = 0
    )
}
