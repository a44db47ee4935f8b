/*
 * The repeated message of the voice room: its draft text, how many times it is sent and the
 * seconds between two sends, kept app-wide so the dialog reopens with them. repeatMsg asks the
 * server to send it (each send costs the room's repeat price) and answers whether it was taken.
 */
package `in`.lanrelin.liveher.live.viewmodel

import androidx.lifecycle.ViewModel

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest

class RepeatMsgViewModel : ViewModel() {

    /** sends, 2 to 10 */
    var times: Int = 2

    /** seconds between two sends, 0.5 to 5 */
    var interval: Float = 1f

    var contentText: String = ""

    private val request = OKGoRequest(BaseParser(BaseResponse::class.java))

    /** intervalMillis between sends; callback(true) once the server took the message */
    fun repeatMsg(msg: String, times: Int, intervalMillis: Int, callback: (Boolean) -> Unit) {
        val roomId = RoomBizV2.instance.roomID
        if (roomId.isEmpty() || msg.isEmpty()) {
            callback(false)
            return
        }
        request.post3(REPEAT_MSG, toJson {
            put("roomId", roomId)
            put("content", msg)
            put("times", times)
            put("interval", intervalMillis)
        }, { response ->
            if (response.code == 0) {
                callback(true)
            } else {
                toastShort(response.msg)
                callback(false)
            }
        }, {
            toastShort(it)
            callback(false)
        })
    }

    companion object {
        private val REPEAT_MSG: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/repeat_msg"
    }
}
