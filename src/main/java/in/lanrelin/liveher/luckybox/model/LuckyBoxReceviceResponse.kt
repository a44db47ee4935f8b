/*
 * Reply to claiming a box; a nonzero code means the box was already empty.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class LuckyBoxReceviceResponse(
    val data: LuckyBoxRecevice = LuckyBoxRecevice()
) : BaseResponse()
