/*
 * What the lucky box presenter reports to its view: the room's waiting boxes as data, the
 * balance, the replies of sending and claiming a box, and the last tap position (xy) that a claim
 * sends along.
 */
package `in`.lanrelin.liveher.luckybox

import `in`.lanrelin.liveher.luckybox.model.BalanceResponse
import `in`.lanrelin.liveher.luckybox.model.CheckLuckyBoxResponse
import `in`.lanrelin.liveher.luckybox.model.GiftBoxSendResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReceviceResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxSendResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface LuckyBoxIterIfce : RefreshV2Interface<CheckLuckyBoxResponse> {
    fun claimLuckyBoxResponse(bean: LuckyBoxReviceBean, response: LuckyBoxReceviceResponse)

    fun sendLuckyBoxResponse(msg: String, response: LuckyBoxSendResponse)

    fun sendGiftBoxSendResponse(msg: String, response: GiftBoxSendResponse)

    fun xy(): FloatArray

    fun checkBalanceResponse(result: BalanceResponse)
}
