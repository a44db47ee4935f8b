/*
 * Response envelope that adds a required paged RideMine payload to BaseResponse.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RideMineResponse(
    val data: RideMine
) : BaseResponse()
