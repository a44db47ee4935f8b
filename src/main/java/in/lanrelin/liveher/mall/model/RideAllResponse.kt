/*
 * Response envelope that adds a required paged RideAll payload to BaseResponse.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RideAllResponse(
    val data: RideAll
) : BaseResponse()
