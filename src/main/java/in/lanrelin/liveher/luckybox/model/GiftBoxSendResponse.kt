/*
 * Reply to sending a gift box: the new box's id and the diamonds it holds (beans).
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class GiftBoxSendResponse(
    val data: SendData = SendData()
) : BaseResponse() {
    data class SendData(
        val box_id: String = "",
        val beans: Int = 0,
    )
}
