/*
 * Loads the card of a user in a game room: the profile with the user's standing in the room. The
 * card shows a loading state until the answer comes; a failed load runs the caller's onFail (the
 * card closes). It also sends a friend request from the card.
 */
package `in`.lanrelin.liveher.viewmodel

import androidx.lifecycle.ViewModel
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.widget.LoadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class UserInfoViewModel : ViewModel() {

    data class FlowModel(
        val userInfo: RoomUserBean = RoomUserBean(),
        val status: LoadStatus = LoadStatus.LOADING
    )

    class UserInfoResponse : BaseResponse() {
        var data: RoomUserBean = RoomUserBean()
    }

    val flowModel = MutableStateFlow(FlowModel())

    private val infoRequest = OKGoRequest(BaseParser(UserInfoResponse::class.java))
    private val friendRequest = OKGoRequest(BaseParser(BaseResponse::class.java))

    fun getUserInfo(roomId: String, aid: String, onFail: () -> Unit) {
        flowModel.update { it.copy(status = LoadStatus.LOADING) }
        infoRequest.post3(ROOM_USER_INFO, toJson {
            put("roomId", roomId)
            put("aid", aid)
        }, success = { response ->
            flowModel.update { it.copy(userInfo = response.data, status = LoadStatus.NOTHING) }
        }, error = { msg ->
            toastShort(msg)
            flowModel.update { it.copy(status = LoadStatus.NET_ERROR) }
            onFail()
        })
    }

    /** Asks aid to be a friend, with the message the user wrote. */
    fun addFried(msg: String, aid: String) {
        friendRequest.post3(HttpUrls.ADD_FRIEND, toJson {
            put("aid", aid)
            put("msg", msg)
        }, success = {
            toastShort(R.string.friend_request_sent)
        }, error = { toastShort(it) })
    }

    companion object {
        private val ROOM_USER_INFO: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/room_user_info"
    }
}
