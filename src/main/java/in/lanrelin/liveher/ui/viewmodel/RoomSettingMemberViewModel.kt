/*
 * Backs a room member screen: it pages through the member list or a keyword search, and changes a
 * member's admin or vice role or removes them. Every call goes through OKGoRequest.post3 and
 * reports back only by replacing the immutable UiState held in one StateFlow. Members and search
 * results keep separate paging cursors, so roomId, and searchKey for searches, must be set before
 * the first request. After admin or vice changes, mReFetchData lets the caller reload its list.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import android.text.TextUtils

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * One instance serves one room, because every request body includes roomId.
 */
class RoomSettingMemberViewModel : ViewModel() {

    var roomId = ""

    /**
     * Read only by searchMember, so it must be assigned before that call.
     */
    var searchKey: String = ""

    /**
     * The same endpoint serves both plain listing and search; the two differ only in whether a
     * "key" field is sent.
     */
    private val ROOM_MEMBER_LIST = HttpUrls.BASEURL_V2 + "/room_service/search_member"

    /**
     * Shared by fetchDetails and searchMember and parses replies into RoomMemberUserListResponse,
     * so both read the list and cursor from it.data.
     */
    private val memberRequest =
        OKGoRequest<RoomMemberUserListResponse>(BaseParser(RoomMemberUserListResponse::class.java))

    /**
     * Used by every role and removal call, whose replies are only checked through code and msg.
     */
    private val request = OKGoRequest<BaseResponse>()

    /**
     * Cursor for plain member paging: overwritten on each successful fetchDetails and sent back as
     * the next "page".
     */
    private var memberNextUrl = ""

    /**
     * Cursor for search paging, kept apart so a search never moves the member list's position.
     */
    private var searchNextUrl = ""

    /**
     * All updates go through update with copy, so fields untouched by one call keep their last
     * value.
     */
    private val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    /**
     * Callback the screen sets; role and admin calls invoke it after any server reply. Failed
     * requests and removeMember never invoke it.
     */
    var mReFetchData: () -> Unit = {}

    /**
     * Shows loading type 1 only on first load; any reply, success or failure, resets it to type 0.
     */
    fun fetchDetails(isFristLoading: Boolean = false, isRefresh: Boolean = false) {
        if (isFristLoading) {
            _uiStateFlow.update {
                it.copy(
                    loading = Loading(1)
                )
            }
        }

        memberRequest.post3(ROOM_MEMBER_LIST, toJson {
            // Refresh always asks for "1"; otherwise the stored cursor is sent. If the server
            // returned nextUrl "2", the next non-refresh call sends "2".
            put("page", if (isRefresh) "1" else memberNextUrl)
            put("roomId", roomId)
        }, block = {
            memberNextUrl = it.data.nextUrl
            _uiStateFlow.update { state ->
                state.copy(
                    loading = Loading(0),
                    memberData = MemberData(isRefresh, it.data)
                )
            }
        }, fail = {
            _uiStateFlow.update { state ->
                state.copy(
                    loading = Loading(0),
                    networkError = NetworkError(true)
                )
            }
        })
    }


    /**
     * 搜索成员
     */
    fun searchMember(isFristLoading: Boolean, isRefresh: Boolean) {
        // Same loading and error handling as fetchDetails, but results land in searchData.
        if (isFristLoading) {
            _uiStateFlow.update {
                it.copy(
                    loading = Loading(1)
                )
            }
        }

        memberRequest.post3(ROOM_MEMBER_LIST, toJson {
            // Search results always carry isRefresh true plus a fresh timestamp, so two identical
            // pages still differ and the StateFlow emits both.
            put("page", if (isRefresh) "1" else searchNextUrl)
            put("roomId", roomId)
            put("key", searchKey)
        }, block = {
            searchNextUrl = it.data.nextUrl
            _uiStateFlow.update { state ->
                state.copy(
                    loading = Loading(0),
                    searchData = SearchData(true, System.currentTimeMillis(), it.data)
                )
            }
        }, fail = {
            _uiStateFlow.update { state ->
                state.copy(
                    loading = Loading(0),
                    networkError = NetworkError(true)
                )
            }
        })
    }


    /**
     * 设置管理
     */
    fun setAdmin(aid: String) {
        // is_vice 0 on ROOM_SET_ADMIN makes the member an admin; setVice posts to the same URL
        // with is_vice 1.
        request.post3(HttpUrls.ROOM_SET_ADMIN, toJson {
            put("roomId", roomId)
            put("is_vice", 0)
            put("aid", aid)
        }, block = { base ->
            when (base.code) {
                // Code 0 marks the member as role 1 with viceHost 0 so the screen can update that
                // row in place.
                0 -> {
                    _uiStateFlow.update { data ->
                        data.copy(
                            optData = OptData(
                                aid = aid, role = 1, viceHost = 0
                            )
                        )
                    }
                }

                // Code 45 opens a one-button dialog showing the server message, or a local string
                // when msg is empty.
                45 -> {
                    val topActivity = ActivityUtils.getTopActivity()!!
                    val errorMsg = if (!TextUtils.isEmpty(base.msg)) base.msg else ActivityUtils.getTopActivity()
                        .getString(
                            R.string.http_lottery_error_rechrage_tip
                        )
                    TipCommonDialog(
                        topActivity,
                        content = errorMsg,
                        leftText = topActivity.getString(2131887833),
                        rightText = ""
                    ).show()
                }

                else -> {
                    // Any other code shows the server message as a toast.
                    ToastUtil.showShortToast(base.msg)
                }
            }
            mReFetchData()
        }, fail = {
            ToastUtil.showShortToast(it)
        }, type = 1)
    }


    /**
     * 设置副播
     */
    fun setVice(aid: String) {
        // Succeeds with role 1 and viceHost 1; codes 43 and 44 open dialogs, and other codes show
        // a toast.
        request.post3(HttpUrls.ROOM_SET_ADMIN, toJson {
            put("roomId", roomId)
            put("is_vice", 1)
            put("aid", aid)
        }, block = { base ->
            when (base.code) {
                0 -> {
                    _uiStateFlow.update { data ->
                        data.copy(
                            optData = OptData(
                                aid = aid, role = 1, viceHost = 1
                            )
                        )
                    }
                }

                43 -> {
                    // The gender preference defaults to 1, and only a stored 2 picks the first
                    // string. Its button opens the VIP page with argument 5.
                    val isFemale = PreferenceUtils.getPrefInt("gender", 1) == 2
                    val topActivity = ActivityUtils.getTopActivity()!!
                    TipCommonDialog(
                        topActivity,
                        content = topActivity.getString(
                            if (isFemale) R.string.save_light_reach_tu_use else R.string.broadcast_vicegod_only_vip
                        ),
                        leftText = topActivity.getString(R.string.light_game_notify_dialog_right_btn),
                        leftClick = {
                            LoginManager.getInstance().goMyVIP(ActivityUtils.getTopActivity(), 5)
                        }
                    ).show()
                }

                // Code 44 follows the code-45 pattern of setAdmin: server message first, then a
                // local fallback string.
                44 -> {
                    val topActivity = ActivityUtils.getTopActivity()!!
                    val errorMsg = if (!TextUtils.isEmpty(base.msg)) base.msg else ActivityUtils
                        .getTopActivity().getString(R.string.vice_god_beauty_two_limit)
                    TipCommonDialog(
                        topActivity,
                        content = errorMsg,
                        leftText = topActivity.getString(2131887833),
                        rightText = ""
                    ).show()
                }

                else -> {
                    ToastUtil.showShortToast(base.msg)
                }
            }
            mReFetchData()
        }, fail = {
            ToastUtil.showShortToast(it)
        }, type = 1)
    }


    /**
     * 取消副播
     */
    fun cancelVice(aid: String) {
        // Any reply counts as success here: the code is not checked, and the member goes to role 1
        // with viceHost 0. Failures are silent.
        request.post3(HttpUrls.ROOM_CANCEL_ADMIN, toJson {
            put("roomId", roomId)
            put("is_vice", 1)
            put("aid", aid)
        }, block = { base ->
            _uiStateFlow.update { data ->
                data.copy(
                    optData = OptData(
                        aid = aid, role = 1, viceHost = 0
                    )
                )
            }
            mReFetchData()
        }, fail = {

        })
    }


    /**
     * 解除管理
     */
    fun cancelAdmin(aid: String) {
        // Same shape as cancelVice but with is_vice 0, setting role 3 and clearing viceHost.
        request.post3(HttpUrls.ROOM_CANCEL_ADMIN, toJson {
            put("roomId", roomId)
            put("is_vice", 0)
            put("aid", aid)
        }, block = { base ->
            _uiStateFlow.update { data ->
                data.copy(
                    optData = OptData(
                        aid = aid, role = 3, viceHost = 0
                    )
                )
            }
            mReFetchData()
        }, fail = {

        })
    }

    /**
     * 移除成员
     */
    fun removeMember(aid: String) {
        // Sets role 0 on any reply without calling mReFetchData, so only optData tells the screen
        // about the removal.
        request.post3(HttpUrls.ROOM_DEL_MEMBER, toJson {
            put("roomId", roomId)
            put("aid", aid)
            put("roomRelateSource", 1)
        }, block = { base ->
            _uiStateFlow.update { data ->
                data.copy(
                    optData = OptData(
                        aid = aid, role = 0, viceHost = 0
                    )
                )
            }
        }, fail = {

        })
    }

    /**
     * A snapshot of everything the screen reads. Each field changes only when the operation that
     * owns it runs.
     */
    data class UiState(
        val memberData: MemberData? = null,
        val searchData: SearchData? = null,
        val optData: OptData? = null,
        val loading: Loading? = null,
        val networkError: NetworkError? = null,
        val admin45: Int = 0,
        val vice43: Int = 0,
        val vice44: Int = 0,
    )

    /**
     * A plain class, not a data class, so each new Loading is unequal to the last and each UiState
     * copy holding one is emitted.
     */
    class Loading(var loadingType: Int = 0)

    /**
     * Only ever set to true here, so any failure raises the error flag.
     */
    class NetworkError(var showNetworkError: Boolean = false)

    @Keep
    data class MemberData(
        val isRefresh: Boolean = false,
        val roomMemberUserData: RoomMemberUserData = RoomMemberUserData(),
    )

    /**
     * isRefresh and time exist to keep consecutive search emissions distinct.
     */
    @Keep
    data class SearchData(
        val isRefresh: Boolean = false,
        val time: Long = 0L,
        val roomMemberUserData: RoomMemberUserData = RoomMemberUserData(),
    )

    /**
     * Names the member whose role changed, so the screen can patch a single row.
     */
    @Keep
    data class OptData(
        val aid: String = "",
        val role: Int = 0,
        val viceHost: Int = 0,
    )

    @Keep
    data class RoomMemberUserListResponse(
        val data: RoomMemberUserData = RoomMemberUserData(),
    ) : BaseResponse()

    /**
     * nextUrl feeds the paging cursors. Defaults keep a missing list or cursor from being null.
     */
    @Keep
    data class RoomMemberUserData(
        val list: List<RoomMemberUserBean> = emptyList(),
        val nextUrl: String = "",
    )


    /**
     * role and viceHost are var so list rows can be changed in place with the values from OptData.
     */
    @Keep
    data class RoomMemberUserBean(
        val age: Int = 0,
        val gender: Int = 0,
        val aid: String = "",
        val head: String = "",
        val micFrame: String = "",
        val name: String = "",
        val badgeList: List<String> = emptyList(),
        val ulvl: Int = 0,
        var role: Int = 0,
        var viceHost: Int = 0,
        val viplevel: Int = 0,
        val vipMedal: String = "",
    )

    /**
     * Cancels pending OkGo requests under the tag for each endpoint this model posts to, so
     * callbacks do not touch state after the model is cleared.
     */
    override fun onCleared() {
        OkGo.getInstance().cancelTag(ROOM_MEMBER_LIST)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_SET_ADMIN)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_DEL_MEMBER)
        OkGo.getInstance().cancelTag(HttpUrls.ROOM_CANCEL_ADMIN)
    }

}
