/*
 * Backs a room background screen: it pages through store and owned backgrounds, buys, applies and
 * deletes backgrounds, and asks the server whether an upload is allowed, each as a POST with a
 * JSON body carrying roomId. Every result is written into one StateFlow of UiState. Each call
 * shows a loading flag before its request and hides it in both callbacks. Changes that other
 * screens must see are posted on the default EventBus. Set type and roomId before any call; the
 * two list methods share the nextUrl cursor.
 */
package `in`.lanrelin.liveher.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.lzy.okgo.OkGo

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BuyBgEvent
import `in`.lanrelin.liveher.event.MineBackgroundChangeEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.Background
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.DeleteBackgroundResponse
import `in`.lanrelin.liveher.model.response.RoomBackgroundTypeResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import org.greenrobot.eventbus.EventBus

class RoomBackgroundViewModel : ViewModel() {

    /**
     * Sent as tabId by the store list and as bgType by the owned list.
     */
    var type = 0
    var roomId = ""
    /**
     * Page cursor taken from the last list response; both list methods read and overwrite it, so a
     * non-refresh load continues from whichever list was loaded last.
     */
    var nextUrl = ""
    /**
     * Parsed as a plain BaseResponse and used only by setBackground, which judges the result by
     * its code.
     */
    private val request =
        OKGoRequest<BaseResponse>()
    private val delete: BaseNetRequest<DeleteBackgroundResponse> =
        OKGoRequest<DeleteBackgroundResponse>(
            BaseParser(
                DeleteBackgroundResponse::class.java
            )
        )
    private val listRequest: BaseNetRequest<RoomBackgroundTypeResponse> =
        OKGoRequest<RoomBackgroundTypeResponse>(
            BaseParser(
                RoomBackgroundTypeResponse::class.java
            )
        )
    /**
     * Every update copies the previous state, so a toast, dialog or mDelete value stays in the
     * state until a later update replaces it.
     */
    private val _uiStateFlow = MutableStateFlow<UiState>(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow


    /**
     * With isFristLoading it shows loading type 0; with isRefresh it asks for page 1 and marks
     * BGData.isRefresh so the UI can replace the list instead of appending. The vip value here is
     * always 0, and a failure only hides the loading flag.
     */
    fun getStoreListByType(isFristLoading: Boolean, isRefresh: Boolean) {
        if (isFristLoading) {
            showLoading(0)
        }
        listRequest.post3(
            ROOM_BACKGROUND_STORE,
            toJson {
                put("roomId", roomId)
                put("tabId", type)
                // A refresh sends "1"; otherwise, if the previous response gave nextUrl "2", this
                // request sends "2".
                put("page", if (isRefresh) "1" else nextUrl)
            },
            success = {
                nextUrl = it.data.nextUrl
                _uiStateFlow.update { state ->
                    state.copy(
                        backgroundData = BGData(
                            isRefresh,
                            it.data.list,
                            0
                        )
                    )
                }
                hideLoading()
            },
            error = { hideLoading() }
        )
    }

    /**
     * Same flow as the store list, but the tab goes out as bgType and BGData carries the vipLevel
     * from the response.
     */
    fun getMineListByType(isFristLoading: Boolean, isRefresh: Boolean) {
        if (isFristLoading) {
            showLoading(0)
        }
        listRequest.post3(
            ROOM_BACKGROUND_MINE,
            toJson {
                put("roomId", roomId)
                put("bgType", type)
                put("page", if (isRefresh) "1" else nextUrl)
            },
            success = {
                nextUrl = it.data.nextUrl
                _uiStateFlow.update { state ->
                    state.copy(
                        backgroundData = BGData(
                            isRefresh,
                            it.data.list,
                            it.data.vipLevel
                        )
                    )
                }
                hideLoading()
            },
            error = { hideLoading() }
        )
    }

    /**
     * On success it shows a toast and posts BuyBgEvent with the whole Background object; on
     * failure the error callback's text becomes the toast.
     */
    fun buyBackground(bgId: Background) {
        showLoading(1)
        listRequest.post3(
            ROOM_BACKGROUND_BUY,
            toJson {
                put("roomId", roomId)
                put("id", bgId.bgId)
            },
            success = {
                hideLoading()
                _uiStateFlow.update { state -> state.copy(mToast = ShowToast(resId = R.string.liveher_hange_back)) }
                EventBus.getDefault().post(BuyBgEvent(bgId))
            },
            error = {
                hideLoading()
                errorToast(it)
            }
        )
    }

    /**
     * Success still checks the response code: 0 posts MineBackgroundChangeEvent with bgid, and any
     * other code shows the server's msg. The failure callback only hides loading.
     */
    fun setBackground(bgid: Int, url: String) {
        showLoading(1)
        request.post3(
            ROOM_BACKGROUND_APPLY,
            toJson {
                put("roomId", roomId)
                put("theme", bgid)
            },
            success = {
                hideLoading()
                if (it.code == 0) {
                    EventBus.getDefault().post(MineBackgroundChangeEvent(bgid))
                } else {
                    errorToast(it.msg)
                }
            },
            error = {
                hideLoading()
            },
            cacheParser = 1
        )
    }

    /**
     * Success sets mDelete to bid so the list can drop that item, then posts the background the
     * server reports as in use after the deletion.
     */
    fun deleteBackground(bid: Int) {
        showLoading(1)
        delete.post3(
            ROOM_BACKGROUND_DELETE,
            toJson {
                put("roomId", roomId)
                put("id", bid)
            },
            success = {
                hideLoading()
                _uiStateFlow.update { it.copy(mToast = ShowToast(resId = R.string.liveher_delete_success), mDelete = bid) }
                EventBus.getDefault().post(MineBackgroundChangeEvent(it.data.usingBgId))
            },
            error = {
                hideLoading()
                errorToast(it)
            }
        )
    }

    /**
     * Maps the response code to a UI action: 0 opens the photo picker, 60 a dialog, 64 a limit
     * toast, and any other code a toast with the server's msg.
     */
    fun uploadCheck() {
        showLoading(1)
        listRequest.post3(
            ROOM_BACKGROUND_CHECK,
            toJson { put("roomId", roomId) },
            success = {
                hideLoading()
                when (it.code) {
                    0 -> _uiStateFlow.update { state -> state.copy(upLoadCheck = ShowPhotoSelect(true)) }
                    60 -> {
                        _uiStateFlow.update { state -> state.copy(mDialog = ShowDialog(60)) }
                    }

                    64 -> {
                        _uiStateFlow.update { state -> state.copy(mToast = ShowToast(resId = R.string.liveher_upload_background_max)) }
                    }

                    else -> {
                        errorToast(it.msg)
                    }
                }
            },
            error = {
                hideLoading()
            },
            cacheParser = 1
        )
    }

    /**
     * The new Loading takes the default type 0, so the previous load type is not kept.
     */
    fun hideLoading(){
        _uiStateFlow.update { it.copy(mLoading = Loading(false))}
    }

    /**
     * Type 0 is used for first list loads and type 1 for buy, apply, delete and upload checks.
     */
    fun showLoading(type:Int)
    {
        _uiStateFlow.update { it.copy(mLoading = Loading(true, type))}
    }

    private fun errorToast(str: String) {
        _uiStateFlow.update { state -> state.copy(mToast = ShowToast(str)) }
    }

    /**
     * Cancels any OkGo requests tagged with the six endpoint strings when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        val instance = OkGo.getInstance()
        instance.cancelTag(ROOM_BACKGROUND_BUY)
        instance.cancelTag(ROOM_BACKGROUND_STORE)
        instance.cancelTag(ROOM_BACKGROUND_MINE)
        instance.cancelTag(ROOM_BACKGROUND_APPLY)
        instance.cancelTag(ROOM_BACKGROUND_DELETE)
        instance.cancelTag(ROOM_BACKGROUND_CHECK)
    }

    /**
     * A null field means nothing to show for that part of the screen.
     */
    data class UiState(
        val backgroundData: BGData? = null,
        val upLoadCheck: ShowPhotoSelect? = null,
        val mToast: ShowToast? = null,
        val mDialog: ShowDialog? = null,
        val mLoading: Loading? = null,
        val mDelete: Int? = null
    )

    /**
     * These are plain classes, so equality is identity, and a fresh instance with the same content
     * still counts as a new StateFlow value and is emitted again.
     */
    class ShowDialog(val code: Int = 0)
    /**
     * Carries either a server text or a string resource; the one not used keeps its default.
     */
    class ShowToast(val msg: String = "", val resId: Int = 0)
    class Loading(val mIsVisible: Boolean = false, val mLoadType:Int =0)
    class ShowPhotoSelect(val show: Boolean = false)
    class BGData(val isRefresh: Boolean = false, val list: ArrayList<Background> = arrayListOf(), val vip: Int = 0)

    companion object {
        @JvmField
        val ROOM_BACKGROUND_MINE = HttpUrls.BASEURL_V2 + "/user_info/room_background/mine"
        @JvmField
        val ROOM_BACKGROUND_STORE = HttpUrls.BASEURL_V2 + "/user_info/room_background/store"
        @JvmField
        val ROOM_BACKGROUND_BUY = HttpUrls.BASEURL_V2 + "/user_info/room_background/buy"
        @JvmField
        val ROOM_BACKGROUND_APPLY = HttpUrls.BASEURL_V2 + "/room_service/update_room_info"
        @JvmField
        val ROOM_BACKGROUND_DELETE = HttpUrls.BASEURL_V2 + "/user_info/upload_background/delete"
        @JvmField
        val ROOM_BACKGROUND_CHECK = HttpUrls.BASEURL_V2 + "/room_service/check/upload/theme"
    }


}
