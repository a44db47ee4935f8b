/*
 * Response envelope that adds a required RideAllRes payload to BaseResponse.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RideAllResResponse(
    val data: RideAllRes
) : BaseResponse()
