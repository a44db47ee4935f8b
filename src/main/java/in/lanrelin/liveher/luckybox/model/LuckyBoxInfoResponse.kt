/*
 * Reply to the room's gift box request: the box settings for the send panel.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class LuckyBoxInfoResponse(
    val data: BoxData = BoxData()
) : BaseResponse()
