/*
 * Wraps `RoshamboHistoryData` as `data` inside a `BaseResponse`, defaulting to an empty instance.
 */
package `in`.lanrelin.liveher.roshambo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RoshamboHistoryResponse(val data: RoshamboHistoryData = RoshamboHistoryData()) : BaseResponse()
