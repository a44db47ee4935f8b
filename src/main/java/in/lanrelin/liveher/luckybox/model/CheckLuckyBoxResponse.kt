/*
 * The boxes of the room still waiting to be claimed: diamond boxes in list, gift boxes in
 * gift_box_list.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class CheckLuckyBoxResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val list: List<LuckyBoxReviceBean> = emptyList(),
        val gift_box_list: List<LuckyBoxReviceBean> = emptyList(),
    )
}
