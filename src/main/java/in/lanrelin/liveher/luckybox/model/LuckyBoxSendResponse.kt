/*
 * Reply to sending a diamond box: the new box's id and the diamonds it holds (beans).
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class LuckyBoxSendResponse(
    val data: SendData = SendData()
) : BaseResponse() {
    data class SendData(
        val box_id: String = "",
        val beans: Int = 0,
    )
}
