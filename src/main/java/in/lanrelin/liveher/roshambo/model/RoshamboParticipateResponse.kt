/*
 * Wraps `RoshamboParticipateData` as `data` inside a `BaseResponse`, defaulting to an empty
 * instance.
 */
package `in`.lanrelin.liveher.roshambo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RoshamboParticipateResponse(val data: RoshamboParticipateData = RoshamboParticipateData()) : BaseResponse()
