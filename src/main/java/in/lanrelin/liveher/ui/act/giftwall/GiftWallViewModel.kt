/*
 * Backs the gift wall of the user in aid: the owner's card, which decides the buttons, and the
 * received (type 1) and sent (type 2) gift lists, each with its own flow and paging. The screen
 * and its pages share this instance through the activity.
 */
package `in`.lanrelin.liveher.ui.act.giftwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.lib_mvi_core.Container
import `in`.lanrelin.liveher.lib_mvi_core.MutableContainer
import `in`.lanrelin.liveher.lib_mvi_core.UiState
import `in`.lanrelin.liveher.network.RetrofitClient
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.network.ktx.ysContainers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.brarimex.android.network.retrofit.NetworkResult

class GiftWallViewModel : ViewModel() {
    private val service: GiftWallApi by lazy {
        RetrofitClient.getInstance().createApi(GiftWallApi::class.java)
    }

    private val _container: MutableContainer<GiftWallUiState, YsSingleEvent> by ysContainers(
        GiftWallUiState()
    )
    val container: Container<GiftWallUiState, YsSingleEvent> = _container

    private val _receivedFlow = MutableStateFlow(ListState())
    val mReceivedFlow: StateFlow<ListState> = _receivedFlow
    private val _sendFlow = MutableStateFlow(ListState())
    val mSendFlow: StateFlow<ListState> = _sendFlow

    /**
     * The wall's owner; set by the screen before anything loads.
     */
    var aid: String = ""
        set(value) {
            field = value
            fetchUser()
        }

    /**
     * The rules page of the wall, from the owner's card.
     */
    var h5Url: String = ""
        private set

    @get:JvmName("isSelfValue")
    val isSelf: Boolean get() = isSelf()

    fun isSelf(): Boolean = aid.isNotEmpty() && aid == CommonApplication.getInstance().myUid

    private val nextPage = mutableMapOf(1 to "1", 2 to "1")
    private val jobs = mutableMapOf<Int, Job>()

    private fun flowOf(type: Int) = if (type == 2) _sendFlow else _receivedFlow

    private fun fetchUser() {
        viewModelScope.launch {
            val result = service.userInfo(mapOf("aid" to aid))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                h5Url = data.h5Url
                _container.updateState {
                    copy(
                        user = UserData(
                            myUid = data.aid,
                            myName = data.name,
                            myHead = data.head,
                            micFrame = data.micFrame,
                            myVipMedal = data.vipMedal,
                            myTotal = data.total
                        ),
                        hide = data.isFriend == 1
                    )
                }
            } else {
                toast(result)
            }
        }
    }

    /**
     * Reloads the first page of a list; showLoading puts the page's loading hint up meanwhile.
     */
    fun refresh(type: Int, showLoading: Boolean = false) {
        if (showLoading) flowOf(type).update { it.copy(loading = 1) }
        load(type, "1")
    }

    fun loadMore(type: Int) {
        val page = nextPage[type] ?: ""
        if (page.isEmpty()) {
            flowOf(type).update { it.copy(loading = 0) }
            return
        }
        load(type, page)
    }

    private fun load(type: Int, page: String) {
        jobs[type]?.cancel()
        jobs[type] = viewModelScope.launch {
            val result = service.giftList(mapOf("aid" to aid, "type" to type.toString(), "page" to page))
            if (result is NetworkResult.Success) {
                val data = result.requireBody().data
                nextPage[type] = data.nextUrl
                flowOf(type).update {
                    val old = if (page == "1") emptyList() else it.list?.list.orEmpty()
                    it.copy(loading = 0, list = ListData(old + data.list, data.nextUrl.isEmpty()))
                }
            } else {
                toast(result)
                flowOf(type).update { it.copy(loading = 0) }
            }
        }
    }

    fun addFriend(msg: String) {
        viewModelScope.launch {
            val result = service.addFriend(mapOf("aid" to aid, "msg" to msg))
            if (result is NetworkResult.Success) {
                _container.sendEvent(
                    YsSingleEvent.ToastEvent(CommonApplication.getInstance().getString(R.string.gift_wall_friend_request_sent))
                )
            } else {
                toast(result)
            }
        }
    }

    private fun toast(result: NetworkResult<*>) {
        val msg = when (result) {
            is NetworkResult.Failure.ServerError -> result.errorBodyString()
            is NetworkResult.Failure.Exception -> result.exceptionMessage()
            else -> ""
        }
        _container.sendEvent(YsSingleEvent.ToastEvent(msg))
    }

    /**
     * The owner's card as the header and the naming dialog show it.
     */
    data class UserData(
        val myUid: String = "",
        val myName: String = "",
        val myHead: String = "",
        val micFrame: String = "",
        val myVipMedal: String = "",
        val myTotal: String = ""
    )

    /**
     * hide is true when the viewer and the owner are friends: the add-friend button goes and the
     * wide send button takes its place.
     */
    data class GiftWallUiState(
        val user: UserData? = null,
        val hide: Boolean? = null
    ) : UiState

    data class ListData(
        val list: List<GiftWallApi.ReceivedData> = emptyList(),
        val noMoreData: Boolean = false
    )

    /**
     * loading: 1 while the first page loads with its hint, 0 once an answer came.
     */
    data class ListState(
        val loading: Int = -1,
        val list: ListData? = null
    )
}
