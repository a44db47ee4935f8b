/*
 * Extends BaseResponse with a data field defaulting to an empty RoomLock.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class RoomLockResponse(
    val data: RoomLock = RoomLock()
) : BaseResponse()
