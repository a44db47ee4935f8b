/*
 * Answers a rock-paper-scissors challenge from the square: shows the challenge sheet for a square
 * entry and sends the chosen gesture to the join URL, driving the sheet's participate button
 * through loading, error and completion. The reply's result reaches onResult. A challenge of the
 * user's own goes to the create URL; too few diamonds (50) are told by MainActivity's tips dialog.
 */
package `in`.lanrelin.liveher.roshambo

import android.content.Context
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.roshambo.dialog.RoshamboChallengeDialog
import `in`.lanrelin.liveher.roshambo.dialog.RoshamboSquareDialog
import `in`.lanrelin.liveher.roshambo.model.RoshamboSquareResponse
import `in`.lanrelin.liveher.roshambo.https.HttpUrls
import `in`.lanrelin.liveher.roshambo.listeners.RoshamboChallengeListener
import `in`.lanrelin.liveher.roshambo.model.RoshamboParticipateData
import `in`.lanrelin.liveher.roshambo.model.RoshamboParticipateResponse
import `in`.lanrelin.liveher.roshambo.model.RoshamboSquareBean

class RoshamboUIControl(
    context: Context,
    private val onResult: (RoshamboParticipateData) -> Unit,
) : RoshamboChallengeListener {

    private val challengeDialog = RoshamboChallengeDialog(context, this)
    private val joinRequest: BaseNetRequest<RoshamboParticipateResponse> =
        OKGoRequest(BaseParser(RoshamboParticipateResponse::class.java))

    private val squareRequest: BaseNetRequest<RoshamboSquareResponse> =
        OKGoRequest(BaseParser(RoshamboSquareResponse::class.java))

    /** The square of the room: its open challenges, a challenge's PK button opens its sheet. */
    fun showSquare(context: Context, roomId: String) {
        squareRequest.post3(HttpUrls.getROSHAMBO_SQUARE(), toJson { put("room_id", roomId) }, { response ->
            if (response.code == 0) {
                RoshamboSquareDialog(context, response.data.list, { showChallenge(it) }) { gesture, diamonds -> create(roomId, gesture, diamonds) }.show()
            } else {
                response.msg.toastShort()
            }
        }, { msg -> msg.toastShort() })
    }

    /** The number of the room's open challenges, for the room's roshambo icon. */
    fun fetchSquareNumber(roomId: String, onNumber: (Int) -> Unit) {
        squareRequest.post3(HttpUrls.getROSHAMBO_SQUARE(), toJson { put("room_id", roomId) }, { response ->
            if (response.code == 0) onNumber(response.data.number)
        }, { })
    }

    private val createRequest: BaseNetRequest<BaseResponse> = OKGoRequest(BaseParser(BaseResponse::class.java))

    /** The user's own challenge waits in the room's square; its stake leaves the wallet. */
    fun create(roomId: String, gesture: Int, diamonds: Int) {
        createRequest.post3(HttpUrls.getROSHAMBO_CREATE(), toJson {
            put("room_id", roomId)
            put("gesture", gesture)
            put("diamonds", diamonds)
        }, { response ->
            if (response.code != 0 && response.code != 50) response.msg.toastShort()
        }, { msg -> msg.toastShort() })
    }

    fun showChallenge(bean: RoshamboSquareBean) {
        challengeDialog.show(bean)
    }

    override fun onParticipateClick(data: String) {
        challengeDialog.challengeOnStart()
        joinRequest.post3(HttpUrls.getROSHAMBO_JOIN(), data, { response ->
            if (response.code == 0) {
                challengeDialog.challengeOnComplete()
                onResult(response.data)
            } else {
                challengeDialog.challengeOnError()
                response.msg.toastShort()
            }
        }, { msg ->
            challengeDialog.challengeOnError()
            msg.toastShort()
        })
    }

    fun destroy() {
        OkGo.getInstance().cancelTag(HttpUrls.getROSHAMBO_JOIN())
        OkGo.getInstance().cancelTag(HttpUrls.getROSHAMBO_SQUARE())
        challengeDialog.dismiss()
    }
}
