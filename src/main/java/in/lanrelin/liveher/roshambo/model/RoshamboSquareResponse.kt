/*
 * Extends BaseResponse with square data, which defaults to an empty RoshamboSquareData.
 */
package `in`.lanrelin.liveher.roshambo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RoshamboSquareResponse(
    val data: RoshamboSquareData = RoshamboSquareData()
) : BaseResponse()
