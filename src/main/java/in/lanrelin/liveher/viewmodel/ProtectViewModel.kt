/*
 * Backs the guard screen of one user (mAid, in room mRid): the ranking of the user's guardians,
 * page by page, the viewer's own guard value, guarding the user, and the friend request that
 * guarding needs first. mProtectFlow holds the whole screen state.
 */
package `in`.lanrelin.liveher.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.ProtectResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProtectViewModel : ViewModel() {

    class ProtectListResponse : BaseResponse() {
        var data: ProtectResponse = ProtectResponse()
    }

    val mProtectFlow = MutableStateFlow(ProtectResponse())

    var mAid = ""
        private set
    var mRid = ""
        private set

    private val listRequest = OKGoRequest(BaseParser(ProtectListResponse::class.java))
    private val baseRequest = OKGoRequest(BaseParser(BaseResponse::class.java))

    fun initData(aid: String, rid: String) {
        mAid = aid
        mRid = rid
    }

    fun isFriend(): Boolean = mProtectFlow.value.isFriend == 1

    /** Loads the first page of the ranking, with the loading view while nothing is shown. */
    fun guardRanking() {
        if (mProtectFlow.value.list.isEmpty()) mProtectFlow.update { it.copy(hint = 0) }
        request(refresh = true)
    }

    fun loadMore() {
        if (mProtectFlow.value.nextUrl.isNullOrEmpty()) return
        request(refresh = false)
    }

    private fun request(refresh: Boolean) {
        val page = if (refresh) "" else mProtectFlow.value.nextUrl.orEmpty()
        listRequest.post3(GUARD_LIST, toJson {
            put("aid", mAid)
            put("nextUrl", page)
        }, success = { response ->
            val data = response.data
            mProtectFlow.update {
                data.copy(
                    hint = if (refresh && data.list.isEmpty()) 1 else 3,
                    isRefresh = refresh,
                    nextUrl = data.nextUrl.orEmpty(),
                    toast = it.toast,
                    toastCount = it.toastCount
                )
            }
        }, error = { msg ->
            mProtectFlow.update {
                it.copy(hint = if (refresh && it.list.isEmpty()) 2 else 3, toast = msg, toastCount = it.toastCount + 1)
            }
        })
    }

    /** The viewer's guard value may have grown (a gift was sent): the first page is loaded again. */
    fun updateProtectVal() {
        request(refresh = true)
    }

    /** Guards the user (or stops guarding); done runs with the answer either way. */
    fun guardAction(done: () -> Unit) {
        baseRequest.post3(GUARD_OPT, toJson {
            put("aid", mAid)
            put("opt", if (mProtectFlow.value.isProtect == 1) 2 else 1)
        }, success = {
            done()
            request(refresh = true)
        }, error = { msg ->
            done()
            mProtectFlow.update { it.copy(toast = msg, toastCount = it.toastCount + 1) }
        })
    }

    /** Tells the viewer that guarding needs a friendship first. */
    fun showTip(context: Context) {
        TipCommonDialog(
            context,
            context.getString(R.string.protect_friend_only),
            "",
            confirmText = context.getString(R.string.protect_add_friend),
            cancelText = ""
        ).show()
    }

    /** Sends a friend request with the viewer's message. */
    fun addFriend(msg: String) {
        baseRequest.post3(HttpUrls.ADD_FRIEND, toJson {
            put("aid", mAid)
            put("msg", msg)
        }, success = {
            mProtectFlow.update { it.copy(toast = it.toast, toastCount = it.toastCount) }
        }, error = { error ->
            mProtectFlow.update { it.copy(toast = error, toastCount = it.toastCount + 1) }
        })
    }

    companion object {
        private val GUARD_LIST: String
            get() = HttpUrls.BASEURL_V2 + "/user_info/guard/rank_list"
        private val GUARD_OPT: String
            get() = HttpUrls.BASEURL_V2 + "/user_info/guard/opt"
    }
}
