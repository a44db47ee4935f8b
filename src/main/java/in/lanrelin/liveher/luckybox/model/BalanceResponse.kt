/*
 * The user's diamond balance, shown on the box send panel.
 */
package `in`.lanrelin.liveher.luckybox.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class BalanceResponse(
    val data: BalanceData = BalanceData()
) : BaseResponse() {
    data class BalanceData(val beans: Long = 0)
}
