/*
 * Response envelope whose RideHonor payload defaults to an empty page.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RideHonorResponse(
    val data:RideHonor=RideHonor()
) : BaseResponse()
