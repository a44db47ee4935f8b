/*
 * Carries a MicFrame as the data payload of a BaseResponse.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class MicFrameResponse(
    val data: MicFrame
) : BaseResponse()
