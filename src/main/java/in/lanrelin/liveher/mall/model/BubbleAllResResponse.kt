/*
 * Every chat bubble's resources for the screen density asked for: image, text colour and the
 * four corner pieces of each bubble.
 */
package `in`.lanrelin.liveher.mall.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class BubbleAllResResponse(
    val data: BubbleAllRes
) : BaseResponse()

data class BubbleAllRes(val list: List<BubbleRes>)

data class BubbleRes(
    val buddle_id: Int = 0,
    val source_url: String = "",
    val buddle_color: String = "",
    val buddle_tl: String = "",
    val buddle_tr: String = "",
    val buddle_bl: String = "",
    val buddle_br: String = ""
)
