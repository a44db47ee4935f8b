/*
 * Loads the discover home screen's data: a first page of featured rooms and a playing list from
 * the country list endpoint, further featured pages by following a server-supplied next url, share
 * details for an event, and event subscriptions. Paged featured data lives in mUserFlowModel, a
 * StateFlow changed only through FlowListModel's helpers. The playing list, share bean and country
 * flags live in the container's UserBlockUiState. fetchDetail must succeed before loadMore does
 * anything, because loadMore returns early until a non-empty nextUrl is stored. Every request runs
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.api.DiscoverHomeApi
import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.model.CountryBean
import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.FlowListModel
import `in`.lanrelin.liveher.model.response.DiscoverCountryListResponse
import `in`.lanrelin.liveher.model.response.EventData
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.model.response.ShareResponse
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsBeanWrapper
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class DiscoverHomeViewModel : ViewModel() {
    /**
     * Built lazily, so the Retrofit API object is created only on the first request.
     */
    val mApi: DiscoverHomeApi by lazy { RetrofitClient.instance.createApi(DiscoverHomeApi::class.java) }
    val mUserFlowModel = MutableStateFlow(FlowListModel<RoomListBean>())

    /**
     * Writes go through this mutable container, while other code reads the same object through the
     * read-only container below.
     */
    private val _container: MutableContainer<UserBlockUiState, YsSingleEvent> by ysContainers<UserBlockUiState, YsSingleEvent>(UserBlockUiState())
    val container: Container<UserBlockUiState, YsSingleEvent> = _container

    fun saveCountryFlag(list: List<CountryBean>) {
        _container.updateState {
            copy(flagList = list)
        }
    }
    fun fetchDetail(isRefresh: Boolean) {
        // A refresh skips the loading state, so only a first load marks the flow as loading.
        if (!isRefresh) mUserFlowModel.update { it.loading() }
        viewModelScope.launch {
            // Always requests page "1", while loadMore sends the stored nextUrl as the page value.
            val result = mApi.countryList(map { put("page", "1") })
            when (result) {
                is NetworkResult.Success -> {
                    val data =
                        (result.requireBody() as YsBeanWrapper<DiscoverCountryListResponse>).data
                    // featuredList and nextUrl go to the paged flow, and list replaces playingList
                    // in the container state.
                    mUserFlowModel.update {
                        it.updateFlow(
                            data!!.featuredList,
                            data.nextUrl
                        )
                    }
                    _container.updateState { copy(playingList = data!!.list) }
                }

                is NetworkResult.Failure.ServerError -> result.errorBodyString()
                    .also { mUserFlowModel.update { state -> state.error() } }

                is NetworkResult.Failure.Exception -> result.exceptionMessage().also {
                    // On either failure the flow moves to error(), and the error text is not
                    // passed on.
                    mUserFlowModel.update { state -> state.error() }
                }
            }
        }
    }

    /**
     * Copies the nested response fields into the caller's bean in place, then stores that same
     * instance as shareBean. The caller's reference therefore also sees the server values.
     */
    fun share(eid: Int, bean: EventShareBean) {
        viewModelScope.launch {
            val result =
                mApi.share(map { put("mode", "6");put("mid", eid.toString()) })
            when (result) {
                is NetworkResult.Success -> {
                    val data =
                        (result.requireBody() as YsBeanWrapper<ShareResponse>).data
                    bean.url = data!!.data!!.url
                    bean.desc = data.data!!.desc
                    bean.roomId = data.data!!.roomId
                    bean.roomName = data.data!!.roomName
                    bean.roomRid = data.data!!.roomRid
                    bean.rideInfo = data.data!!.rideInfo
                    bean.roomPic = data.data!!.roomPic
                    bean.roomAc = data.data!!.roomAc
                    _container.updateState { copy(shareBean = bean) }
                }

                is NetworkResult.Failure.ServerError -> result.errorBodyString()
                is NetworkResult.Failure.Exception -> result.exceptionMessage()
            }
        }
    }


    /**
     * Sends the subscribe option for the event. Neither flow nor container state changes, whatever
     * the result.
     */
    fun subEvent(sub: Int, eid: Int) {
        viewModelScope.launch {
            val result =
                mApi.subEvent(map { put("subOpt", sub.toString());put("eventId", eid.toString()); })
            when (result) {
                is NetworkResult.Success -> {}

                is NetworkResult.Failure.ServerError -> result.errorBodyString()
                is NetworkResult.Failure.Exception -> result.exceptionMessage()
            }
        }
    }

    fun loadMore() {
        val nextUrl = mUserFlowModel.value.nextUrl
        // An empty nextUrl means there is no further page, or fetchDetail has not stored one yet,
        // so no request is made.
        if (nextUrl.isEmpty()) return
        viewModelScope.launch {
            val result = mApi.countryList(map { put("page", nextUrl) })
            when (result) {
                is NetworkResult.Success -> {
                    val data =
                        (result.requireBody() as YsBeanWrapper<DiscoverCountryListResponse>).data
                    // A later page goes through updateLoadMore, and failures call errorMore with
                    // the error text, unlike fetchDetail's error().
                    mUserFlowModel.update {
                        it.updateLoadMore(
                            data!!.featuredList,
                            data.nextUrl
                        )
                    }
                }

                is NetworkResult.Failure.ServerError -> result.errorBodyString()
                    .also { e -> mUserFlowModel.update { it.errorMore(e) } }

                is NetworkResult.Failure.Exception -> result.exceptionMessage()
                    .also { e -> mUserFlowModel.update { it.errorMore(e) } }
            }
        }
    }


    /**
     * Defaults give empty lists and no share bean until a request or saveCountryFlag fills them.
     */
    data class UserBlockUiState(
        val playingList: List<EventData> = mutableListOf(),
        val shareBean: EventShareBean? = null,
        val  flagList: List<CountryBean> = emptyList(),
        /** the user's own country, shown in the header with its flag */
        val countryName: String = "",
        val countryCode: String = "",
    ) : UiState {
        /** the events playing now */
        val actData: List<EventData> get() = playingList

        /** the countries offered */
        val countryData: List<CountryBean> get() = flagList
    }


}
